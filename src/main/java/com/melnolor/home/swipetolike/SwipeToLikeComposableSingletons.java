/*
 * Creates once at class load three shared wrappers, one each around ButtonContent,
 * AnimatedCountContent and SwipeToLikeEmptyContent. Each is paired with its own fixed int constant
 * and false.
 */
package com.melnolor.home.swipetolike;

public abstract class SwipeToLikeComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 SwipeLambda0 = new androidx.compose.runtime.internal.a_2(1949643607, ButtonContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 SwipeLambda1 = new androidx.compose.runtime.internal.a_2(306395766, AnimatedCountContent.INSTANCE, false);

    public static final androidx.compose.runtime.internal.a_2 SwipeLambda2 = new androidx.compose.runtime.internal.a_2(2077957479, SwipeToLikeEmptyContent.INSTANCE, false);
}
