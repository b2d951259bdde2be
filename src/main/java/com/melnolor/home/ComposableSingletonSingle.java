/*
 * Holds one shared wrapper around HomeComposableLambdas.Lambda5, the lambda that draws the cached
 * outlined vector icon.
 */
package com.melnolor.home;

public abstract class ComposableSingletonSingle {
    public static final androidx.compose.runtime.internal.a_2 singleLambda = new androidx.compose.runtime.internal.a_2(-619352274, HomeComposableLambdas.Lambda5, false);
}
