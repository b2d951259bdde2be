/*
 * Builds the cart UI from two nested composable bodies chosen by variant. Any nonzero variant
 * draws NavigationHost with the fragment's navigation manager, and its content is variant 0.
 * Variant 0 draws CartNavHost from the fragment's cart view model.
 */
package com.melnolor.cart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melnolor.list.product.ProductListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartFragmentLambda implements Function2 {
    public final int variant;
    public final CartFragment fragment;

    public CartFragmentLambda(CartFragment cartFragment, int i) {
        this.variant = i;
        this.fragment = cartFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CartFragment cartFragment = this.fragment;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj;
                // Returns early only when intValue & 11 is 2 and composerImpl.C() is true; for
                // example, flags 2 may skip and flags 0 always draw.
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.a;
                    }
                }
                // Reads the cart view model from the fragment on every pass that draws.
                CartComposables2.CartNavHost(cartFragment.getCartViewModel(), composer, 8);
                return Unit.a;
            default:
                int intValue2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj;
                if ((intValue2 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.a;
                    }
                }
                // Each pass wraps a new variant-0 instance for the same fragment as the host's
                // content.
                ProductListKt.NavigationHost(cartFragment.getNavigationManager(), ComposableLambdaKt.composableLambda(composer2, 1578060163, true, new CartFragmentLambda(cartFragment, 0)), composer2, 56);
                return Unit.a;
        }
    }
}
