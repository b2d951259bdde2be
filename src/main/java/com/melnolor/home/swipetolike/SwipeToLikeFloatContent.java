/*
 * Calls HomeSwipeToLikeKt.SwipeToLikeSpacer again with the stored size and flags each time it is
 * invoked, ignoring the int it receives.
 */
package com.melnolor.home.swipetolike;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeToLikeFloatContent implements Function2 {
    public final float $size;
    public final int $$changed;

    public SwipeToLikeFloatContent(int $$changed, float $size) {
        this.$size = $size;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composerScope = (Composer) o;
        ((Integer) o1).intValue();
        // The stored flags get bit 0 set before u.J, so for $$changed = 6 the value passed to u.J
        // is 7.
        HomeSwipeToLikeKt.SwipeToLikeSpacer(this.$size, composerScope, u.J(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
