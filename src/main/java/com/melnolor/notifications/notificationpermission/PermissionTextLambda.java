/*
 * Renders one of two text rows through G3_2.b, applying the stored Modifier and a value consumed
 * from the composer. Kind 0 uses one fixed string resource and any other kind uses a second. Both
 * paths return without drawing when the composer allows skipping, and both return Unit.a.
 */
package com.melnolor.notifications.notificationpermission;

import androidx.compose.material3.G3_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.AppUtils;

public final class PermissionTextLambda implements Function2 {
    /**
     * 0 selects the first string resource, and any other value selects the second.
     */
    public final int kind;
    public final Modifier modifier;

    public PermissionTextLambda(Modifier modifier2, int i) {
        this.kind = i;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipping needs the flags masked with 11 to equal 2 and the composer to report
                // skipping; for example, flags 6 give 6 & 11 = 2 and can skip, while flags 1 give
                // 1 and always render.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // The modifier is the only per-instance input, so two instances of the same kind
                // differ only in where the text is placed.
                G3_2.b(AppUtils.getStringRes(composer, 2132017807), this.modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V3_2) ((ComposerImpl) composer).consume(X3_2.a)).m, composer, 48, 0, 65532);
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
                // Identical to the kind-0 call except for the string resource id.
                G3_2.b(AppUtils.getStringRes(composer2, 2132017806), this.modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V3_2) ((ComposerImpl) composer2).consume(X3_2.a)).m, composer2, 48, 0, 65532);
                break;
        }
        return Unit.a;
    }
}
