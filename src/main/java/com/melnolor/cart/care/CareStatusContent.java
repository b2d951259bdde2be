/*
 * Gets a painter for a drawable id, reads its description string and takes color q from the g0_2
 * provided for i0_2.a. It hands these to i_2.c together with an l_2 built from that color and the
 * value 5. The color filter inside the l_2 is chosen by platform level at runtime, after the usual
 * skip check.
 */
package com.melnolor.cart.care;

import app.melnolor.util.MelnolorAppUtils;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.i_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;
import androidx.compose.ui.graphics.C_2;
import androidx.compose.ui.graphics.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CareStatusContent implements Function2 {
    public static final CareStatusContent instance = new CareStatusContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.ui.graphics.painter.c_2 painter = androidx.work.impl.model.f_2.O(composer, 2131231075);
        String description = MelnolorAppUtils.getStringRes(composer, 2132017351);
        Y0_2 compositionLocal = i0_2.a;
        long color = ((g0_2) ((ComposerImpl) composer).consume(compositionLocal)).q;
        i_2.c(painter, description, null, null, null, 0.0F,
                new l_2(color, 5,
                Build.VERSION.SDK_INT >= 29 ? androidx.compose.ui.graphics.n_2.a.a(color, 5)
                : new PorterDuffColorFilter(C_2.x(color), C_2.z(5))), composer, 8, 60);
        return Unit.INSTANCE;
    }
}
