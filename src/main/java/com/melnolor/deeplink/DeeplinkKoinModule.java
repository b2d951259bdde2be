/*
 * Builds a Koin module at class load that holds one singleton definition for ApiClientBundle in
 * the root scope. A KoinDefinitionDispatcher selected with index 9 creates the instance. The
 * definition has no qualifier and no secondary types, so lookups resolve it only by the
 * ApiClientBundle type.
 */
package com.melnolor.deeplink;

import com.melnolor.auth.KoinDefinitionDispatcher;
import com.melnolor.manager.ApiClientBundle;

import kotlin.collections.EmptyList;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public abstract class DeeplinkKoinModule {

    public static final Module deeplinkModule;

    static {
        // The false argument is the module's createdAtStart flag, so for this builder the check
        // below is false.
        Module builder = new Module(false);

        // Singleton
        KoinDefinitionDispatcher deeplinkClientFactory = new KoinDefinitionDispatcher(9);
        // With Kind.Singleton, the factory creates one ApiClientBundle and hands that same
        // instance to later lookups.
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(
                new BeanDefinition(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        JvmClassMappingKt.getKotlinClass(ApiClientBundle.class),
                        null,
                        deeplinkClientFactory,
                        Kind.Singleton,
                        EmptyList.INSTANCE
                ));
        // Registers the factory under ApiClientBundle with the null qualifier. A second definition
        // for the same type would clash with this one.
        builder.indexPrimaryType(singleInstanceFactory);
        // prepareForCreationAtStart runs only when the builder's createdAtStart is set. Otherwise the
        // factory is only kept in the builder.
        if (builder.get_createdAtStart()) {
            builder.prepareForCreationAtStart(singleInstanceFactory);
        }

        // The module is assigned only after every definition is registered, so readers of the
        // static field see it complete.
        deeplinkModule = builder;
    }
}
