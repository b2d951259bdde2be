/*
 * One shared, stateless two-argument content function. Each call either only calls Q() on the
 * composer, or passes f_2.O's result for one resource id and a string from AppUtils.getStringRes
 * to i_2.c, then returns Unit.
 */
package com.melnolor.search;

import androidx.compose.foundation.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.impl.model.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.AppUtils;

public final class SearchEmptyStateContent implements Function2 {
    public static final SearchEmptyStateContent INSTANCE = new SearchEmptyStateContent();

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Example: a $changed of 2 or 6 masks with 0xb to 2, so Q() alone runs when C() also
        // returns true; a $changed of 0 or 3 masks to 0 or 3 and always reaches the else branch.
        if ((((Number) $changed).intValue() & 0xb) == 2 && ((ComposerImpl) $composer).C()) {
            ((ComposerImpl) $composer).Q();
        } else {
            i_2.c(f_2.O((Composer) $composer, 2131231049),
                    AppUtils.getStringRes((Composer) $composer, 2132017230), null, null, null, 0.0f, null, (Composer) $composer, 8, 124);
        }
        return Unit.INSTANCE;
    }
}
