/*
 * Draws a single string resource as composable content, as a stateless Function2 of composer and
 * change flags. It is shared through the singleton instance, which OverviewComposables wraps as
 * its payment preview.
 */
package com.melnolor.checkout.overview;

import app.melnolor.util.MelnolorAppUtils;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
    public static final EmptyStateContent instance = new EmptyStateContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Skip path: when the change flags masked with 11 equal 2 and the composer's C() check
        // holds, Q() is called and nothing is drawn; otherwise the text is emitted.
        if ((((Number) changed).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.C()) {
                composerImpl.Q();
                return Unit.INSTANCE;
            }
        }
        // The string is looked up through MelnolorAppUtils.getStringRes with this composer, then
        // passed to G3_2.b with the remaining arguments null, zero or false.
        G3_2.b(MelnolorAppUtils.getStringRes(composer, 2132017249), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
