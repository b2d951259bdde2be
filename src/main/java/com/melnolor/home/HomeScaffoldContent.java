/*
 * Composes the home screen body inside HomeScreenComponents.ContentBox. The box's modifier is
 * sized from the scroll behaviour's state plus a fixed top padding, divided by density. A
 * HomeScreenContent, carrying the shared view model, coroutine scope and list state, is nested as
 * the box's content.
 */
package com.melnolor.home;

import androidx.compose.material3.R3;
import androidx.compose.material3.S3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import appbar.ScrollBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeScaffoldContent implements Function2 {
    public final float $density;
    public final androidx.compose.foundation.lazy.v_2 $lazyListState;
    /**
     * Declared as R3, but the constructor takes a ScrollBehavior, and invoke casts it back to read
     * its state.
     */
    public final R3 $scaffoldState;
    public final CoroutineScope $scope;
    public final float $topPadding;
    public final HomeViewModel $viewModel;

    public HomeScaffoldContent(float $topPadding, ScrollBehavior $scaffoldState, float $density,
            HomeViewModel $viewModel, CoroutineScope $scope, androidx.compose.foundation.lazy.v_2 $lazyListState) {
        this.$topPadding = $topPadding;
        this.$scaffoldState = $scaffoldState;
        this.$density = $density;
        this.$viewModel = $viewModel;
        this.$scope = $scope;
        this.$lazyListState = $lazyListState;
    }

    @Override
    public final Object invoke(Object composerScope, Object it) {
        Composer $composer = (Composer) composerScope;
        ComposerImpl composerImpl;
        // When the low bits of it & 11 equal 2 and C() is true, the whole body is skipped through
        // Q().
        if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
            composerImpl.Q();
        } else {
            // The value passed to o0_2.e is (c.g() + topPadding) / density. For example, g()
            // returning 30 with topPadding 90 and density 2 gives 60.
            HomeScreenComponents.ContentBox(androidx.compose.foundation.layout.o0_2.e(androidx.compose.ui.m_2.a,
                    (((S3_2) ((ScrollBehavior) this.$scaffoldState).state).c.g() + this.$topPadding) / this.$density),
                    androidx.compose.runtime.internal.g_2.b($composer, -1491598671, true,
                            new HomeScreenContent(this.$viewModel, this.$scope, this.$lazyListState)),
                    $composer, 48);
        }
        return Unit.a;
    }
}
