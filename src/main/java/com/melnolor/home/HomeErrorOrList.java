/*
 * Chooses, on each composition pass, between an error view and the home product list. A Throwable
 * is shown with NavigationTarget.ErrorContent and a retry callback built from the view model. A
 * null Throwable builds a modifier from o0_2.c and the string "homeList" and passes it to
 * lazy.a_2.a, along with a HomeLazyColumnContent filled from the captured success state, count,
 * view model and action. Each branch opens with X and its own constant and closes with t(false),
 * so the two branches pair those calls the same way.
 */
package com.melnolor.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.melnolor.loading.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import navigation.NavigationTarget;

public final class HomeErrorOrList implements Function3 {
    public final HomeViewModel $viewModel;
    public final androidx.compose.foundation.lazy.v_2 $state;
    public final LoadingState $successState;
    public final int $successCount;
    /**
     * Declared as Function0, but the constructor accepts only a SwipeToLikeAction, and invoke
     * casts it back to that type.
     */
    public final Function0 $onRetry;

    public HomeErrorOrList(HomeViewModel $viewModel, androidx.compose.foundation.lazy.v_2 $receiver,
            LoadingState $successState, int $successCount, SwipeToLikeAction $onRetry) {
        this.$viewModel = $viewModel;
        this.$state = $receiver;
        this.$successState = $successState;
        this.$successCount = $successCount;
        this.$onRetry = $onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((Throwable) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }

    public final void invoke(Throwable throwable, Composer composerScope, int it) {
        HomeViewModel viewModel = this.$viewModel;
        // A non-null throwable takes priority: the list is never built, and the early return skips
        // the second X/t pair.
        if (throwable != null) {
            ComposerImpl $composer = (ComposerImpl) composerScope;
            $composer.X(-803378496);
            NavigationTarget.ErrorContent(throwable, new HomeScreenKt$HomeScreenContents$2$1$1(viewModel),
                    androidx.compose.foundation.layout.o0_2.c, $composer, 392);
            $composer.t(false);
            return;
        }
        ComposerImpl $composer = (ComposerImpl) composerScope;
        $composer.X(-803180809);
        Modifier modifier = androidx.compose.ui.platform.G_2.l(androidx.compose.foundation.layout.o0_2.c, "homeList");
        // The value 8 goes to j_2.g, and its result is passed as the arrangement argument.
        androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(8);
        androidx.compose.foundation.lazy.a_2.a(modifier, this.$state, null, false, arrangement, null, null, false,
                new HomeLazyColumnContent(this.$successState, this.$successCount, viewModel,
                        (SwipeToLikeAction) this.$onRetry),
                $composer, 24582, 236);
        $composer.t(false);
    }
}
