/*
 * Emits a single f_2.f call, controlled by a boolean argument, using the same change tracking as
 * AgeVerificationContent.
 */
package com.melnolor.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CheckoutDialogContent implements Function3 {
    public static final CheckoutDialogContent instance = new CheckoutDialogContent();

    @Override
    public final Object invoke(Object visibleArg, Object composerArg, Object changedArg) {
        int i;
        boolean visible = (Boolean) visibleArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 14) == 0) {
            if (((ComposerImpl) composer).changed(visible)) {
                i = 4;
            } else {
                i = 2;
            }
            changed |= i;
        }
        // Skipping takes priority. Otherwise a false visible emits nothing, and only true reaches
        // f_2.f(null, true, composer, 48, 1).
        if (((changed & 91) == 18) && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else if (visible) {
            androidx.work.impl.model.f_2.f(null, true, composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
