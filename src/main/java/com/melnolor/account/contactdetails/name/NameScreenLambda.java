/*
 * Implements a two-argument function with two behaviours picked by an int kind fixed at
 * construction, shared as Content (0) and Preview (1). It first decides from the changed mask and
 * the composer whether to skip. Kind 0 builds a screen from a TextTitle wrapping a string resource
 * and a navigation value read from the composer. Every other kind passes a string resource,
 * together with the l field of a V3_2 read from the composer, to G3_2.b.
 */
package com.melnolor.account.contactdetails.name;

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

public final class NameScreenLambda implements Function2 {
    public static final NameScreenLambda Content = new NameScreenLambda(0);
    public static final NameScreenLambda Preview = new NameScreenLambda(1);
    public final int kind;

    public NameScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                int $changed = ((Number) changed).intValue();
                int $dirty = $changed;
                boolean skipping = true;
                // Skipping needs changed & 11 to equal 2 and the composer to report skipping;
                // changed 10 gives 10 and always runs the body.
                if ((($dirty & 11) == 2 ? skipping : false) ? ((ComposerImpl) composer).getSkipping() : false) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextTitle textTitle = new TextTitle(AppUtils.getStringRes((Composer) composer, 2132018042));
                    I_2 compactLocal = NavigationScreens.navigationManagerLocal;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The navigation value must be a ComposeViewOwner, or the cast throws.
                    AppScreenKt.Screen(textTitle, null, (ComposeViewOwner) composerImpl.consume(compactLocal), null, null, false, null, 0L, null, null, composerImpl, 197120, 986);
                }
                return Unit.INSTANCE;
            // Reached for Preview and for any kind other than 0.
            default:
                int $changed2 = ((Number) changed).intValue();
                int $dirty2 = $changed2;
                boolean skipping2 = true;
                if ((($dirty2 & 11) == 2 ? skipping2 : false) ? ((ComposerImpl) composer).getSkipping() : false) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringRes = AppUtils.getStringRes((Composer) composer, 2132017559);
                    Y0_2 styleLocal = X3_2.a;
                    G3_2.b(stringRes, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V3_2) ((ComposerImpl) composer).consume(styleLocal)).l, (Composer) composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
        }
    }
}
