/*
 * A composable-style callback whose kind decides what it renders. Kind 1 reads analytics from the
 * owning ProductListFragment and calls ProvideProductListAnalytics with a kind-0 instance wrapped
 * by g_2.b. Kind 0 reads the fragment's view model and calls ProductListScreen with it. Any other
 * kind treats owner as a two-argument function and calls it with the first argument and 0. In
 * every branch, Q() runs instead when the flag masked with 11 equals 2 and C() returns true.
 */
package com.melnolor.list;

import com.melnolor.list.analytics.ProductListAnalytics;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.internal.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListLambda implements Function2 {

    public final int kind;
    /**
     * Must be a ProductListFragment for kinds 0 and 1 and a Function2 for any other kind; a
     * mismatch throws ClassCastException.
     */
    public final Object owner;

    public ProductListLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerScope, Object integer) {
        switch (this.kind) {
            case 0: {
                j_2 composerScope2 = (j_2) composerScope;
                n_2 composer;
                // Flag 2 leaves the choice to C(), since 2 & 11 = 2, while flag 0 or 3 always
                // renders.
                if ((((Number) integer).intValue() & 11) != 2 || !(composer = (n_2) composerScope2).C()) {
                    ProductListComposables.ProductListScreen(
                            (ProductListViewModel) ((ProductListFragment) owner).viewModel.getValue(), composerScope2, 8);
                } else {
                    composer.Q();
                }
                return Unit.a;
            }
            case 1: {
                j_2 composerScope3 = (j_2) composerScope;
                n_2 composer2;
                if ((((Number) integer).intValue() & 11) != 2 || !(composer2 = (n_2) composerScope3).C()) {
                    ProductListFragment fragment = (ProductListFragment) owner;
                    ProductListAnalytics analytics = (ProductListAnalytics) fragment.analytics.getValue();
                    // The nested instance reuses the same fragment with kind 0, so the screen
                    // renders inside the analytics provider; the key passed is 1691856110.
                    Function2 lambda = g_2.b(composerScope3, 1691856110, true, new ProductListLambda(fragment, 0));
                    ProductListScreenKt.ProvideProductListAnalytics(analytics, lambda, composerScope3, 48);
                } else {
                    composer2.Q();
                }
                return Unit.a;
            }
            default: {
                j_2 composerScope4 = (j_2) composerScope;
                n_2 composer3;
                if ((((Number) integer).intValue() & 11) != 2 || !(composer3 = (n_2) composerScope4).C()) {
                    // The wrapped function is always called with 0 as its flag, whatever flag this
                    // call received.
                    Integer $dirty = 0;
                    Function2 $composable = (Function2) owner;
                    $composable.invoke(composerScope4, $dirty);
                } else {
                    composer3.Q();
                }
                return Unit.a;
            }
        }
    }
}
