/*
 * Implements a two-argument function with three behaviours picked by an int kind set at
 * construction; the static Content, Preview and ButtonPreview instances hold kinds 0, 1 and 2.
 * Every branch first checks the changed mask against the composer to decide whether to skip. Kinds
 * 0 and 2 fetch a string resource and pass it as a TextTitle to AppScreenKt.Screen, along with a
 * navigation value read from the composer. Kind 1 passes its string to G3_2.b together with the l
 * field of a V3_2 read from the composer.
 */
package com.melnolor.account.contactdetails.email;

import androidx.compose.material3.G3_2;
import androidx.compose.material3.V3_2;
import androidx.compose.material3.X3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.I_2;
import androidx.compose.runtime.Y0_2;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.AppScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.shell.NavigationScreens;
import app.list.ui.TextTitle;
import util.AppUtils;

public final class EmailScreenLambda implements Function2 {
    public static final EmailScreenLambda Content = new EmailScreenLambda(0);
    public static final EmailScreenLambda Preview = new EmailScreenLambda(1);
    public static final EmailScreenLambda ButtonPreview = new EmailScreenLambda(2);
    public final int kind;

    public EmailScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                int $changed = ((Number) changed).intValue();
                int $dirty = $changed;
                boolean skipping = true;
                // Skips only when changed & 11 is 2 and the composer is skipping. For example,
                // changed 6 gives 2 and can skip, while changed 0 gives 0 and runs the body.
                if ((($dirty & 11) == 2 ? skipping : false) ? ((ComposerImpl) composer).getSkipping() : false) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringRes = AppUtils.getStringRes((Composer) composer, 2132018041);
                    I_2 compactLocal = NavigationScreens.navigationManagerLocal;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The navigation value must be a ComposeViewOwner, or the cast throws.
                    AppScreenKt.Screen(new TextTitle(stringRes), null, (ComposeViewOwner) composerImpl.consume(compactLocal), null, null, false, null, 0L, null, null, composerImpl, 197120, 986);
                }
                return Unit.INSTANCE;
            case 1:
                int $changed2 = ((Number) changed).intValue();
                int $dirty2 = $changed2;
                boolean skipping2 = true;
                if ((($dirty2 & 11) == 2 ? skipping2 : false) ? ((ComposerImpl) composer).getSkipping() : false) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringRes2 = AppUtils.getStringRes((Composer) composer, 2132017446);
                    Y0_2 styleLocal = X3_2.a;
                    // Reads the current value for X3_2.a, casts it to V3_2 and hands its l field
                    // to G3_2.b; a value of another type makes the cast throw.
                    G3_2.b(stringRes2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V3_2) ((ComposerImpl) composer).consume(styleLocal)).l, (Composer) composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            // Kind 2, and any other kind that is not 0 or 1, comes here; this branch matches kind
            // 0 except for the string resource.
            default:
                int $changed3 = ((Number) changed).intValue();
                int $dirty3 = $changed3;
                boolean skipping3 = true;
                if ((($dirty3 & 11) == 2 ? skipping3 : false) ? ((ComposerImpl) composer).getSkipping() : false) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringRes3 = AppUtils.getStringRes((Composer) composer, 2132018060);
                    I_2 compactLocal2 = NavigationScreens.navigationManagerLocal;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    AppScreenKt.Screen(new TextTitle(stringRes3), null, (ComposeViewOwner) composerImpl2.consume(compactLocal2), null, null, false, null, 0L, null, null, composerImpl2, 197120, 986);
                }
                return Unit.INSTANCE;
        }
    }
}
