package com.melnolor.auth.loginstart;

import androidx.compose.runtime.internal.a_2;

public abstract class LoginStartComposables {
    public static final a_2 composable;

    static {
        LoginStartContentLambda loginStartContentLambda = LoginStartContentLambda.INSTANCE;
        // Built once at class load and shared, wrapping the single lambda instance.
        composable = new a_2(-1850346436, loginStartContentLambda, false);
    }
}
