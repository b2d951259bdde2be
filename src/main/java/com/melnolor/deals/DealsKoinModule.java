package com.melnolor.deals;

import androidx.compose.ui.layout.M_2;

import com.melnolor.auth.ModuleDefinitions;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Kind;

public abstract class DealsKoinModule {

    public static final org.koin.core.module.Module dealsModule;

    static {
        org.koin.core.module.Module builder = new org.koin.core.module.Module(false);

        // Factory
        ModuleDefinitions checkoutRepositoryFactory = new ModuleDefinitions(8);
        // CheckoutRepository is registered with Kind.Factory and an empty list as the last
        // argument. It is the only definition in this module.
        org.koin.core.definition.a_2 factory = new org.koin.core.definition.a_2(
                org.koin.core.registry.a_2.e,
                Reflection.a.b(CheckoutRepository.class),
                null,
                checkoutRepositoryFactory,
                Kind.Factory,
                EmptyList.INSTANCE
        );
        M_2.y(factory, builder);

        // Assigned only after the definition is added, so the field holds a builder that already
        // contains it.
        dealsModule = builder;
    }
}
