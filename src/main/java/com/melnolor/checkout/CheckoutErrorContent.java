/*
 * Reads one string resource through MelnolorAppUtils.getStringRes and passes it to G3_2.b, leaving
 * every optional argument at zero, null or false.
 */
package com.melnolor.checkout;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutErrorContent implements Function2 {
    public static final CheckoutErrorContent instance = new CheckoutErrorContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the bits masked with 11 equal 2 and the composer is skipping, the resource is never
        // read.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132018040), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
