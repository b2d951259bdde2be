package com.melnolor.auth.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthScreenContent implements Function2 {
    /**
     * The body is stateless, so one shared instance serves every composition.
     */
    public static final AuthScreenContent instance = new AuthScreenContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The body is the loader composable lambda; skipping is left to the runtime.
        AuthActivityLambda.INSTANCE.invoke((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
