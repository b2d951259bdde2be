package com.melnolor.auth.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.impl.model.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthScreenContent implements Function2 {
    /**
     * The body is stateless, so one shared instance serves every composition.
     */
    public static final AuthScreenContent instance = new AuthScreenContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ComposerImpl impl;
        // Skips only when the masked change flags equal 2 and the composer permits skipping.
        if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (ComposerImpl) currentComposer).getSkipping()) {
            impl.skipToGroupEnd();
        }
        else {
            f_2.f(null, false, currentComposer, 0, 3);
        }
        return Unit.INSTANCE;
    }
}
