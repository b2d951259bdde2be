/*
 * Builds, at class load, a Koin module with one factory definition for ProductReviewsViewModel in
 * the root scope, so each resolution runs ProductDetailModuleDefinition(3) to make a new instance.
 */
package com.melnolor.products.reviews;

import com.melnolor.products.productdetail.ProductDetailModuleDefinition;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Koin module registering a factory for ProductReviewsViewModel in the root scope.
 */
public abstract class ReviewsModule {

    public static final org.koin.core.module.Module koinModule1;

    static {
        org.koin.core.module.Module koinModuleBuilder = new org.koin.core.module.Module(false);
        ProductDetailModuleDefinition reviearesdef = new ProductDetailModuleDefinition(3);
        Qualifier koin_root = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        EmptyList emptylist = EmptyList.INSTANCE;
        // The null means no named qualifier and the empty list means no secondary types;
        // indexPrimaryType registers the factory under the view model's class.
        koinModuleBuilder.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(koin_root, Reflection.getOrCreateKotlinClass(ProductReviewsViewModel.class), null, reviearesdef, kind, emptylist)));
        Unit u = Unit.INSTANCE;
        koinModule1 = koinModuleBuilder;
    }

}
