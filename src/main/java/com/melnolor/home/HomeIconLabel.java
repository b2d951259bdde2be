/*
 * Passes s1_2.a a painter from a drawable resource, a string resource and colour field s read from
 * the composition through i0_2.a. One singleton instance serves every call.
 */
package com.melnolor.home;

import androidx.compose.material3.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ComposeSupport;

public final class HomeIconLabel implements Function2 {
    public static final HomeIconLabel INSTANCE = new HomeIconLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer $composer, int it) {
        // Mask trace: it = 2 gives 2 & 11 = 2, so when C() is true the body is skipped with Q().
        // With it = 3 the result is 3, so the icon is built.
        if ((it & 11) == 2 && ((ComposerImpl) $composer).C()) {
            ((ComposerImpl) $composer).Q();
            return;
        }
        androidx.compose.ui.graphics.painter.c_2 painterResource = androidx.work.impl.model.f_2.O($composer, 2131231075);
        String stringResource = ComposeSupport.stringResource($composer, 2132017351);
        Y0_2 colorSchemeLocal = androidx.compose.material3.i0_2.a;
        s1_2.a(painterResource, stringResource, null,
                ((androidx.compose.material3.g0_2) ((ComposerImpl) $composer).m(colorSchemeLocal)).s, $composer, 8, 4);
    }
}
