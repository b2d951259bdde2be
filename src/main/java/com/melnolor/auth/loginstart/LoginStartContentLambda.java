package com.melnolor.auth.loginstart;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stateless and shared through INSTANCE. It shows the loader (LoginStartLambda1) only while
 * visible is true.
 */
public final class LoginStartContentLambda implements Function3 {
    public static final LoginStartContentLambda INSTANCE = new LoginStartContentLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean visible = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The body is the loader lambda of the login start screen; skipping is left to the
        // runtime.
        LoginStartLambda1.INSTANCE.invoke(visible, composer, intValue);
        return Unit.INSTANCE;
    }
}
