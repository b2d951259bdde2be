/*
 * Renders one of two fixed string resources through G3_2.b, chosen by kind, and the labelOne and
 * labelTwo singletons fix kind at 0 and 1. Neither path takes a modifier or a value from the
 * composer, and both return without drawing when the composer allows skipping.
 */
package com.melnolor.orderhistory.list;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.AppUtils;

public final class StringRowLambda implements Function2 {
    public static final StringRowLambda labelOne = new StringRowLambda(0);
    public static final StringRowLambda labelTwo = new StringRowLambda(1);
    /**
     * 0 picks the first string resource, and any other value picks the second.
     */
    public final int kind;

    public StringRowLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when flags & 11 equals 2 and the composer is skipping; for example,
                // flags 10 give 10 & 11 = 10, so they always render.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Passes null where PermissionTextLambda passes its modifier and consumed value,
                // and ends with 131070 instead of 65532.
                G3_2.b(AppUtils.getStringRes(composer, 2132017265), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                // Same call as kind 0 except for the string resource id.
                G3_2.b(AppUtils.getStringRes(composer2, 2132017198), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                break;
        }
        return Unit.a;
    }
}
