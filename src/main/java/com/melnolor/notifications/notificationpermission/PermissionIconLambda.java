/*
 * Renders one fixed composable through s1_2.a, passing a value from f_2.O, a string resource and a
 * value consumed from the composer, unless the composer lets the call skip.
 */
package com.melnolor.notifications.notificationpermission;

import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.impl.model.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.AppUtils;

public final class PermissionIconLambda implements Function2 {
    public static final PermissionIconLambda instance = new PermissionIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags masked with 11 equal 2 and the composer reports skipping;
        // flags 3 give 3 & 11 = 3, so it always renders.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.a;
            }
        }
        // Both resource ids are fixed, so every call renders the same content; the composer is
        // cast to ComposerImpl to read the consumed value.
        s1_2.a(f_2.O(composer, 2131231075), AppUtils.getStringRes(composer, 2132017351), null, ((g0_2) ((ComposerImpl) composer).consume(i0_2.a)).b, composer, 8, 4);
        return Unit.a;
    }
}
