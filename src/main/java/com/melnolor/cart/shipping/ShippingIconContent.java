/*
 * Uses the same drawable and string resource ids as CareStatusContent, after the usual skip check.
 * Here the color is field s of the g0_2 provided for i0_2.a, and everything goes to s1_2.a instead
 * of i_2.c.
 */
package com.melnolor.cart.shipping;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShippingIconContent implements Function2 {
    public static final ShippingIconContent instance = new ShippingIconContent();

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
        Y0_2 compositionLocal = i0_2.a;
        // consume reads the value at the composer's current position, so this must run during
        // composition.
        long color = ((g0_2) ((ComposerImpl) composer).consume(compositionLocal)).s;
        s1_2.a(painter, MelnolorAppUtils.getStringRes(composer, 2132017351), null, color, composer, 8, 4);
        return Unit.INSTANCE;
    }
}
