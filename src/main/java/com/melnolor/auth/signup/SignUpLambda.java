/*
 * Builds the sign-up screen from three nested composable bodies, chosen by variant. Any variant
 * other than 0 or 1 wraps variant 1 in AppTheme. Variant 1 draws TopBarScreen with an arrow icon
 * around variant 0. Variant 0 draws SignUpScreen.
 */
package com.melnolor.auth.signup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melnolor.compose.composables.topappbar.NavigationIcons;

import launcher.AuthLauncherKt;
import util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignUpLambda implements Function2 {
    /**
     * 0 selects the screen, 1 the top bar, and any other value the themed root. Outer bodies build
     * inner instances carrying the same fragment.
     */
    public final int variant;
    public final SignUpFragment fragment;

    public SignUpLambda(SignUpFragment signUpFragment, int i) {
        this.variant = i;
        this.fragment = signUpFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                SignUpFragment fragment = this.fragment;
                // Returns early only when intValue & 11 is 2 and composerImpl.C() is true; for
                // example, flags 2 may skip and flags 1 always draw.
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.a;
                    }
                }
                // The fragment itself is passed as the second argument, alongside its sign-up view
                // model.
                SignUpScreenKt.SignUpScreen(fragment.getSignUpViewModel(), fragment, (Composer) obj, 72);
                return Unit.a;
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                SignUpFragment signUpFragment = this.fragment;
                if ((intValue2 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj);
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.a;
                    }
                }
                // The navigation action is ScreenActionLambda(signUpFragment, 1), and a new
                // variant-0 instance becomes the content on each pass.
                AuthLauncherKt.TopBarScreen(NavigationIcons.Arrow, new ScreenActionLambda(signUpFragment, 1), ComposableLambdaKt.composableLambda((Composer) obj, -877325361, true, new SignUpLambda(signUpFragment, 0)), (Composer) obj, 390);
                return Unit.a;
            default:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj);
                    if (composerImpl3.C()) {
                        composerImpl3.Q();
                        return Unit.a;
                    }
                }
                // The outermost body, so theme wraps the top bar, which wraps the screen.
                AppUtils.AppTheme(ComposableLambdaKt.composableLambda((Composer) obj, -1611794820, true, new SignUpLambda(this.fragment, 1)), (Composer) obj, 6);
                return Unit.a;
        }
    }
}
