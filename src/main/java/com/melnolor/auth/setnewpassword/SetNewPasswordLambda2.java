/*
 * Builds the set-new-password screen from three nested composable bodies, chosen by variant. Any
 * variant other than 0 or 1 wraps variant 1 in AppTheme. Variant 1 draws TopBarScreen with a cross
 * icon around variant 0. Variant 0 draws SetNewPasswordScreen from the activity's view model.
 */
package com.melnolor.auth.setnewpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melnolor.compose.composables.topappbar.NavigationIcons;

import app.melnolor.compose.AppHelpers;
import launcher.AuthLauncherKt;
import util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetNewPasswordLambda2 implements Function2 {
    /**
     * Picks the body in invoke: 0 is the screen, 1 is the top bar, and any other value is the
     * themed root. Each outer body creates a new instance with the next lower variant.
     */
    public final int variant;
    public final SetNewPasswordActivity activity;

    public SetNewPasswordLambda2(SetNewPasswordActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetNewPasswordActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Skips drawing only when the masked flags equal 2 and composerImpl.C() is true,
                // and then Q() runs instead. For example, 6 & 11 = 2 may skip, while 3 & 11 = 3
                // always draws.
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.a;
                    }
                }
                int i = SetNewPasswordActivity.stable;
                // getValue() is read twice, once for the email in passwordResetTarget and once as
                // the screen model. Both casts assume a SetNewPasswordScreenModel.
                AppHelpers.SetNewPasswordScreen(((SetNewPasswordScreenModel) activity.viewModel.getValue()).passwordResetTarget.getEmail(), (SetNewPasswordScreenModel) activity.viewModel.getValue(), (Composer) obj, 64);
                return Unit.a;
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj);
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.a;
                    }
                }
                // The close action is SetNewPasswordNavigationAction(activity, 1), and each pass
                // wraps a new variant-0 instance as the content.
                AuthLauncherKt.TopBarScreen(NavigationIcons.Cross, new SetNewPasswordNavigationAction(activity, 1), ComposableLambdaKt.composableLambda((Composer) obj, 1595440098, true, new SetNewPasswordLambda2(activity, 0)), (Composer) obj, 390);
                return Unit.a;
            default:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj);
                    if (composerImpl3.C()) {
                        composerImpl3.Q();
                        return Unit.a;
                    }
                }
                // The outermost body, so the final nesting is theme, then top bar, then screen.
                AppUtils.AppTheme(ComposableLambdaKt.composableLambda((Composer) obj, -2112730737, true, new SetNewPasswordLambda2(activity, 1)), (Composer) obj, 6);
                return Unit.a;
        }
    }
}
