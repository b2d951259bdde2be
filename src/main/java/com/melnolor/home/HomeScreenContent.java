/*
 * Composes the home search bar. Each pass that is not skipped reads the view model's searchState
 * and gives HomeScreenComponents.SearchBar a callback tied to the view model, plus a LaunchAction
 * of variant 0 built from the coroutine scope and list state.
 */
package com.melnolor.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeScreenContent implements Function2 {
    public final HomeViewModel $viewModel;
    public final CoroutineScope $scope;
    public final androidx.compose.foundation.lazy.v_2 $state;

    public HomeScreenContent(HomeViewModel $viewModel, CoroutineScope $scope,
            androidx.compose.foundation.lazy.v_2 $receiver) {
        this.$viewModel = $viewModel;
        this.$scope = $scope;
        this.$state = $receiver;
    }

    @Override
    public final Object invoke(Object composerScope, Object it) {
        Composer $composer = (Composer) composerScope;
        ComposerImpl composerImpl;
        if ((((Number) it).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).C()) {
            composerImpl.Q();
        } else {
            HomeViewModel viewModel = this.$viewModel;
            // Both callback objects are created anew on every pass that is not skipped.
            HomeScreenComponents.SearchBar(viewModel.searchState, new HomeScreenKt$HomeScreen$3$1$1(viewModel),
                    new LaunchAction(0, this.$scope, this.$state), $composer, 0);
        }
        return Unit.a;
    }
}
