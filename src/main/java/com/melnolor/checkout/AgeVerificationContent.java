/*
 * Emits a MelnolorButton styled MaterialSecondary whose enabled flag is the first invoke argument
 * and whose content is CheckoutComposables2.loadingLambda. The view model given to the constructor
 * is wrapped in AgeVerificationScreenKt$AgeVerificationScreen$1$2$1$1$1 and passed as the button's
 * first argument.
 */
package com.melnolor.checkout;

import app.melnolor.util.MelnolorAppUtils;
import com.melnolor.views.ButtonStyleConfig;
import com.melnolor.views.MelnolorButtonVariant$MelnolorButtonColorVariant;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AgeVerificationContent implements Function3 {
    public final AgeVerificationViewModel callback;

    public AgeVerificationContent(AgeVerificationViewModel ageVerificationViewModel) {
        this.callback = ageVerificationViewModel;
    }

    @Override
    public final Object invoke(Object enabledArg, Object composerArg, Object changedArg) {
        int i;
        boolean enabled = (Boolean) enabledArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the caller left the bits in 14 empty, the composer decides: 4 when enabled differs
        // from the last composition, 2 when it does not.
        if ((changed & 14) == 0) {
            if (((ComposerImpl) composer).changed(enabled)) {
                i = 4;
            } else {
                i = 2;
            }
            changed |= i;
        }
        // Example: changed 16 with enabled unchanged becomes 16 | 2 = 18, so the call ends early
        // if the composer is skipping.
        if ((changed & 91) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // (changed << 6) & 896 shifts the three enabled bits up by six, and 0x30000 is OR-ed on
        // top. For changed 18 this gives 128 | 0x30000.
        MelnolorAppUtils.MelnolorButton(new AgeVerificationScreenKt$AgeVerificationScreen$1$2$1$1$1(this.callback), null, enabled, new ButtonStyleConfig(MelnolorButtonVariant$MelnolorButtonColorVariant.MaterialSecondary, 0, 2), null, CheckoutComposables2.loadingLambda, composer, (changed << 6) & 896 | 0x30000, 18);
        return Unit.INSTANCE;
    }
}
