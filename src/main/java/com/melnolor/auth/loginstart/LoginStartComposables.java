/*
 * Keeps one ComposableLambda, created once when the class is initialised, that wraps the shared
 * LoginStartContentLambda instance, so every use gets the same object.
 */
package com.melnolor.auth.loginstart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginStartComposables {
    public static final ComposableLambda composable;

    static {
        LoginStartContentLambda loginStartContentLambda = LoginStartContentLambda.INSTANCE;
        composable = ComposableLambdaKt.composableLambdaInstance(-1850346436, false, loginStartContentLambda);
    }
}
