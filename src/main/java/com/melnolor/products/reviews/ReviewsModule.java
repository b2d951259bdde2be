package com.melnolor.products.reviews;

import androidx.compose.ui.layout.M_2;

import com.melnolor.products.productdetail.ProductDetailModuleDefinition;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

/**
 * Koin module registering a factory for ProductReviewsViewModel in the root scope.
 */
public abstract class ReviewsModule {

    public static final org.koin.core.module.Module koinModule1;

    static {
        org.koin.core.module.Module koinModuleBuilder = new org.koin.core.module.Module(false);
        ProductDetailModuleDefinition reviearesdef = new ProductDetailModuleDefinition(3);
        p8.b_2 koin_root = org.koin.core.registry.a_2.e;
        // The Factory kind makes Koin create a new ProductReviewsViewModel on each request instead
        // of reusing one.
        Kind kind = Kind.Factory;
        EmptyList emptylist = EmptyList.INSTANCE;
        // With a null qualifier and no secondary types, the definition resolves only by its own
        // class and only when unqualified.
        M_2.y( new BeanDefinition(koin_root, Reflection.a.b(ProductReviewsViewModel.class), null, reviearesdef, kind, emptylist), koinModuleBuilder);
        Unit u = Unit.INSTANCE;
        koinModule1 = koinModuleBuilder;
    }

}
