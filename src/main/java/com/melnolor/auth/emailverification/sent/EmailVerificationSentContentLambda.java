/*
 * Builds the email-verification-sent screen as three nested composable bodies, chosen by classId,
 * that all share one fragment. The default case covers any classId other than 0 or 1. It wraps
 * AppTheme around a composable lambda holding a new instance with classId 1. That instance draws a
 * TopBar whose content lambda holds an instance with classId 0. The classId 0 body reads the email
 * address and OTP flow type from the fragment's nav args, takes its view model, and hands all
 * three to EmailVerificationSentScreen. Each case first runs the same skip test on the int
 * argument before doing any work.
 */
package com.melnolor.auth.emailverification.sent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.adapter.CompositeThunk;

import com.melnolor.compose.composables.AppThemeKt;

import ui.AuthLauncherKt;
import ui.BenefitTextFormatter;

import com.melnolor.auth.onetimesignin.OTPFlowType;
import com.melnolor.compose.composables.topappbar.NavigationIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailVerificationSentContentLambda implements Function2 {
    // Selects which composable body this instance runs
    public final int classId;
    /**
     * Every nested instance this class creates gets this same fragment, so all three levels read
     * nav args and the view model from one source.
     */
    public final EmailVerificationSentFragment fragment;

    public EmailVerificationSentContentLambda(EmailVerificationSentFragment emailVerificationSentFragment, int i) {
        this.classId = i;
        this.fragment = emailVerificationSentFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composerScope = (Composer) obj;
                // Skip test: with flags 2 or 6, masking by 11 gives 2 and the composer's C() is
                // consulted; with flags 3 the mask gives 3 and the body always runs. Only when C()
                // returns true is Q() called and the body left out.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return Unit.INSTANCE;
                    }
                }
                EmailVerificationSentFragment emailVerificationSentFragment = this.fragment;
                // Both the address and the flow type come from getNavArgs(), which is read once
                // for each value; the screen receives them as address, flow type, view model.
                String emailAddress = emailVerificationSentFragment.getNavArgs().getEmailAddress();
                EmailVerificationSentFragmentArgs emailVerificationSentFragmentArgs = emailVerificationSentFragment.getNavArgs();
                EmailVerificationSentViewModel emailVerificationSentViewModel = emailVerificationSentFragment.getViewModel();
                OTPFlowType otpFlowType = emailVerificationSentFragmentArgs.getOtpFlowType();
                BenefitTextFormatter.EmailVerificationSentScreen(emailAddress, otpFlowType, emailVerificationSentViewModel, composerScope, 512);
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
                AuthLauncherKt.TopBar(NavigationIcons.Arrow, new CompositeThunk(this.fragment, 15), ComposableLambdaKt.composableLambda(composerScope2, 1459978688, true, new EmailVerificationSentContentLambda(this.fragment, 0)), composerScope2, 390);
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
                // This is the entry point of the chain, and only this case adds AppTheme, so the
                // TopBar and the screen body are drawn inside it.
                AppThemeKt.AppTheme(ComposableLambdaKt.composableLambda(composerScope3, -1030832723, true, new EmailVerificationSentContentLambda(this.fragment, 1)), composerScope3, 6);
                return Unit.INSTANCE;
        }
    }
}
