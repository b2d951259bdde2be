/*
 * Implements one two-argument function whose behaviour is chosen by an int kind that is fixed at
 * construction. Each invocation takes the composer and a changed bit mask. It skips the body when
 * the mask and the composer allow it. Otherwise it either builds a screen with a text title or
 * passes a single string to G3_2.b. Two shared instances cover both kinds.
 */
package com.melnolor.account.contactdetails;

import androidx.compose.material3.G3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.I_2;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.AppScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.shell.NavigationScreens;
import app.list.ui.TextTitle;
import util.AppUtils;

public final class ContactDetailsContentLambda implements Function2 {
    public static final ContactDetailsContentLambda Content = new ContactDetailsContentLambda(0);
    public static final ContactDetailsContentLambda Preview = new ContactDetailsContentLambda(1);
    public final int kind;

    public ContactDetailsContentLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                int $changed = ((Number) changed).intValue();
                int $dirty = $changed;
                boolean skipping = true;
                // The body is skipped only when changed & 11 equals 2 and the composer reports
                // that it is skipping. For example, changed 2 gives 2 and may skip, while changed
                // 3 gives 3 and always runs the body.
                if ((($dirty & 11) == 2 ? skipping : false) ? ((ComposerImpl) composer).getSkipping() : false) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringRes = AppUtils.getStringRes((Composer) composer, 2132017384);
                    I_2 compactLocal = NavigationScreens.navigationManagerLocal;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The navigation value is read from the composer and cast to ComposeViewOwner;
                    // a value of a different type makes the cast throw.
                    AppScreenKt.Screen(new TextTitle(stringRes), null, (ComposeViewOwner) composerImpl.consume(compactLocal), null, null, false, null, 0L, null, null, composerImpl, 197120, 986);
                }
                return Unit.INSTANCE;
            // Any kind other than 0, including Preview's 1, lands here.
            default:
                int $changed2 = ((Number) changed).intValue();
                int $dirty2 = $changed2;
                boolean skipping2 = true;
                if ((($dirty2 & 11) == 2 ? skipping2 : false) ? ((ComposerImpl) composer).getSkipping() : false) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String stringRes2 = AppUtils.getStringRes((Composer) composer, 2132018040);
                    G3_2.b(stringRes2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
