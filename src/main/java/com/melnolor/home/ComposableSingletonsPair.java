/*
 * Holds shared wrappers for HomeComposableLambdas.Lambda3 and Lambda4. Lambda4 passes PairLambdaA
 * to ThemeWrapper, so it themes Lambda3's card display.
 */
package com.melnolor.home;

public abstract class ComposableSingletonsPair {
    public static final androidx.compose.runtime.internal.a_2 PairLambdaA = new androidx.compose.runtime.internal.a_2(1431693770, HomeComposableLambdas.Lambda3, false);

    public static final androidx.compose.runtime.internal.a_2 PairLambdaB = new androidx.compose.runtime.internal.a_2(-586343915, HomeComposableLambdas.Lambda4, false);
}
