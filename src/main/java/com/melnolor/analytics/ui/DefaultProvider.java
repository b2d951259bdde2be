package com.melnolor.analytics.ui;

import androidx.compose.runtime.I_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.u;

import app.shell.NavigationScreens;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factory whose result depends on kind. Some kinds return defaults; others throw
 * IllegalStateException to signal a value that was never provided.
 */
public final class DefaultProvider implements Function0 {
    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return MapsKt.h0();
            }
            case 1: {
                return u.B(Boolean.FALSE, f0_2.d);
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                throw new IllegalStateException("No ProductListAnalytics provided".toString());
            }
            case 4: {
                throw new IllegalStateException("No navigation manager provided!".toString());
            }
            case 5: {
                I_2 local = NavigationScreens.compactLocal;
                return null;
            }
            case 6: {
                I_2 local = NavigationScreens.compactLocal;
                return false;
            }
            case 7: {
                throw new IllegalStateException("TypographyExt not specified".toString());
            }
            // Kinds outside 0 to 7, including negatives, fail with the same message as kind 7.
            default: {
                throw new IllegalStateException("TypographyExt not specified".toString());
            }
        }
    }

    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }
}
