package com.melnolor.deals;

import com.melnolor.auth.KoinDefinitionDispatcher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.registry.ScopeRegistry;

public abstract class DealsKoinModule {

    public static final org.koin.core.module.Module dealsModule;

    static {
        org.koin.core.module.Module builder = new org.koin.core.module.Module(false);

        // Factory
        // Index 8 builds DealsViewModel from the slug passed as parameter 0.
        KoinDefinitionDispatcher dealsViewModelFactory = new KoinDefinitionDispatcher(8);
        // DealsViewModel is registered with Kind.Factory and no secondary types. It is the only
        // definition in this module.
        BeanDefinition<Object> factory = new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(DealsViewModel.class),
                null,
                dealsViewModelFactory,
                Kind.Factory,
                CollectionsKt.emptyList()
        );
        builder.indexPrimaryType(new FactoryInstanceFactory<>(factory));

        // Assigned only after the definition is added, so the field holds a builder that already
        // contains it.
        dealsModule = builder;
    }
}
