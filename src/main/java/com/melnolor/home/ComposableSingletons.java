/*
 * Holds shared wrappers for HomeComposableLambdas.Lambda0 and Lambda1. Lambda1 renders
 * ContentLambdaA, so its content is the Lambda0 wrapped here.
 */
package com.melnolor.home;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 ContentLambdaA = new androidx.compose.runtime.internal.a_2(-1686403142, HomeComposableLambdas.Lambda0, false);

    public static final androidx.compose.runtime.internal.a_2 ContentLambdaB = new androidx.compose.runtime.internal.a_2(-1880143985, HomeComposableLambdas.Lambda1, false);
}
