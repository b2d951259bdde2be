/*
 * Builds the password-reset screen as three nested composable bodies, selected by classId, that
 * all share one fragment. The default case covers any classId other than 0 or 1. It wraps AppTheme
 * around an instance with classId 1, which draws a TopBar whose content is an instance with
 * classId 0. That innermost body passes the email address from the fragment's nav args, and its
 * view model, to M_2.o. Every case first applies the same skip test: when the flags masked by 11
 * give 2 and C() returns true, Q() is called and the body is left out.
 */
package com.melnolor.auth.sendpasswordreset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melnolor.compose.composables.AppThemeKt;

import ui.AuthLauncherKt;

import com.google.android.gms.internal.measurement.M_2;
import com.melnolor.compose.composables.topappbar.NavigationIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendPasswordResetContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int classId;
    public final SendPasswordResetFragment fragment;

    public SendPasswordResetContentLambda(SendPasswordResetFragment sendPasswordResetFragment, int i) {
        this.classId = i;
        this.fragment = sendPasswordResetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composerScope = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                SendPasswordResetFragment sendPasswordResetFragment = this.fragment;
                // Both values are read through getValue() each time this body runs, and are cast
                // to SendPasswordResetFragmentArgs and SendPasswordResetViewModel; the address
                // comes from the args' emailAddress field.
                M_2.o(((SendPasswordResetFragmentArgs) sendPasswordResetFragment.navArgs.getValue()).emailAddress, (SendPasswordResetViewModel) sendPasswordResetFragment.viewModel.getValue(), composerScope, 64);
                return Unit.INSTANCE;
            case 1:
                Composer composerScope2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike the other screens' top bars, the second argument here is a
                // SendPasswordResetAction built from the fragment with 1, not a CompositeThunk.
                AuthLauncherKt.TopBar(NavigationIcons.Arrow, new SendPasswordResetAction(this.fragment, 1), ComposableLambdaKt.composableLambda(composerScope2, 1928386901, true, new SendPasswordResetContentLambda(this.fragment, 0)), composerScope2, 390);
                return Unit.INSTANCE;
            default:
                Composer composerScope3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composerScope3;
                    if (composerImpl3.C()) {
                        composerImpl3.Q();
                        return Unit.INSTANCE;
                    }
                }
                AppThemeKt.AppTheme(ComposableLambdaKt.composableLambda(composerScope3, 1599324232, true, new SendPasswordResetContentLambda(this.fragment, 1)), composerScope3, 6);
                return Unit.INSTANCE;
        }
    }
}
