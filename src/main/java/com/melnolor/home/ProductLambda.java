/*
 * Five-variant Function2 that renders a RefactorProduct. Variant 0 works out the price to show and
 * passes it, with the discount flag, to b_2.h. Variant 1 wraps a variant 0 instance in AppTheme,
 * variant 2 draws ProductListKt.ProductListItem, and variant 3 draws PromoPillKt.PromoPill. Any
 * other value wraps a variant 3 instance in AppTheme. Every branch first checks the mask and C()
 * and calls Q() instead when both hold.
 */
package com.melnolor.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.melnolor.list.product.ProductListKt;
import com.melnolor.list.product.PromoPillKt;
import com.norvotec.refactormodel.RefactorProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ComposeSupport;

public final class ProductLambda implements Function2 {
    public final int variant;
    public final RefactorProduct $product;

    public ProductLambda(int i, RefactorProduct $product) {
        this.variant = i;
        this.$product = $product;
    }

    @Override
    public final Object invoke(Object composerScope, Object it) {
        Composer $composer = (Composer) composerScope;
        ComposerImpl composerImpl;
        switch (variant) {
            case 0:
                {
                    if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
                        composerImpl.Q();
                    } else {
                        RefactorProduct refactorProduct = this.$product;
                        boolean discounted = refactorProduct.isDiscounted();
                        // Price precedence is overridePrice if set, then discountedPrice if
                        // non-null and the product is discounted, then price. For example,
                        // override null, discountedPrice 8.0 and discounted false gives price.
                        Double d = refactorProduct.overridePrice;
                        Double price;
                        if (d == null) {
                            price = refactorProduct.discountedPrice;
                            if (price == null || !refactorProduct.isDiscounted()) {
                                price = null;
                            }
                            if (price == null) {
                                price = refactorProduct.price;
                            }
                        } else {
                            price = d;
                        }
                        // The chosen price is null only when overridePrice is null and the
                        // fallback price is also null.
                        com.google.firebase.b_2.h(discounted, false, price, false, $composer, 3120);
                    }
                    return Unit.a;
                }
            case 1:
                {
                    if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
                        composerImpl.Q();
                    } else {
                        // Theme wrapping happens here, so variant 0 renders without AppTheme
                        // unless it is reached through this branch.
                        ComposeSupport.AppTheme(androidx.compose.runtime.internal.g_2.b($composer, 433293169, true,
                                new ProductLambda(0, this.$product)), $composer, 6);
                    }
                    return Unit.a;
                }
            case 2:
                {
                    if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
                        composerImpl.Q();
                    } else {
                        ProductListKt.ProductListItem(this.$product, null, false, $composer, 0);
                    }
                    return Unit.a;
                }
            case 3:
                {
                    if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
                        composerImpl.Q();
                    } else {
                        PromoPillKt.PromoPill(null, this.$product, null, $composer, 0, 5);
                    }
                    return Unit.a;
                }
            // Values of 4 and above, and negative values, all end up here.
            default:
                {
                    if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
                        composerImpl.Q();
                    } else {
                        ComposeSupport.AppTheme(androidx.compose.runtime.internal.g_2.b($composer, 585602437, true,
                                new ProductLambda(3, this.$product)), $composer, 6);
                    }
                    return Unit.a;
                }
        }
    }
}
