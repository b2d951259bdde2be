/*
 * Holds one shared wrapper around HomeComposableLambdas.Lambda2. It is created once when the class
 * loads.
 */
package com.melnolor.home;

public abstract class ComposableSingletonHolder {
    public static final androidx.compose.runtime.internal.a_2 contentLambda = new androidx.compose.runtime.internal.a_2(1128655826, HomeComposableLambdas.Lambda2, false);
}
