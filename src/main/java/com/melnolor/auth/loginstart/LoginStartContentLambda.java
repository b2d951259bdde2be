package com.melnolor.auth.loginstart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.impl.model.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stateless and shared through INSTANCE. It calls f_2.f only while visible is true.
 */
public final class LoginStartContentLambda implements Function3 {
    public static final LoginStartContentLambda INSTANCE = new LoginStartContentLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerImpl composerImpl;
        boolean visible = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Record whether the visibility flag changed before deciding to skip
        if ((intValue & 14) == 0) {
            intValue |= ((ComposerImpl) composer).h(visible) ? 4 : 2;
        }
        // For example, 16 with the false branch gives 18 and may skip. 16 with the true branch
        // gives 20, which masks to 16 and always runs.
        if ((intValue & 91) == 18 && (composerImpl = (ComposerImpl) composer).C()) {
            composerImpl.Q();
        } else if (visible) {
            f_2.f(null, true, composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
