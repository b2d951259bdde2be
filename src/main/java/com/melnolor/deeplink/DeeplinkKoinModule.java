package com.melnolor.deeplink;

import androidx.compose.ui.layout.M_2;

import com.melnolor.auth.ModuleDefinitions;
import com.melnolor.manager.ApiClientBundle;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Kind;
import org.koin.core.instance.e;

public abstract class DeeplinkKoinModule {

    public static final di.KoinModuleBuilder deeplinkModule;

    static {
        di.KoinModuleBuilder builder = new di.KoinModuleBuilder(false);

        // Singleton
        ModuleDefinitions deeplinkClientFactory = new ModuleDefinitions(9);
        // ApiClientBundle is registered with Kind.Singleton and an empty list as the last
        // argument.
        e singleInstanceFactory = M_2.s(
                new org.koin.core.definition.a_2(
                        org.koin.core.registry.a_2.e,
                        Reflection.a.b(ApiClientBundle.class),
                        null,
                        deeplinkClientFactory,
                        Kind.Singleton,
                        EmptyList.INSTANCE
                ), builder);
        // registerEagerInstance runs only when the builder's createdAtStart is set. Otherwise the
        // factory is only kept in the builder.
        if (builder.createdAtStart) {
            builder.registerEagerInstance(singleInstanceFactory);
        }

        // Assigned after registration, so the field always holds the populated builder.
        deeplinkModule = builder;
    }
}
