/*
 * Renders the send-email-verification screen for a fragment as three nested composable bodies
 * selected by kind. The default kind builds the scaffold, and its content is a kind 1 body. Kind 1
 * draws a navigation icon button that wraps a kind 0 body. Kind 0 calls the screen with the email
 * address and OTP flow type from the fragment's navigation arguments, along with its view model.
 * Each kind first checks the changed flags and skips its group when allowed.
 */
package com.melnolor.auth.emailverification.send;

import scaffold.ChildDepartmentScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import topbar.AuthLauncherKt;

import com.melnolor.compose.composables.topappbar.NavigationIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screens.FlowExt;

public final class SendEmailVerificationContent implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ComposerImpl impl;
                // For example, changed 2 masks to 2 and skips when the composer allows it, while
                // changed 0 masks to 0 and always composes.
                if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (ComposerImpl) currentComposer).getSkipping()) {
                    impl.skipToGroupEnd();
                }
                else {
                    SendEmailVerificationFragment fragment = this.fragment;
                    SendEmailVerificationFragmentArgs sendEmailVerificationFragmentArgs = fragment.getNavArgs();
                    SendEmailVerificationFragmentArgs otpArgs = fragment.getNavArgs();
                    SendEmailVerificationViewModel viewModel = fragment.getViewModel();
                    // SendEmailVerificationAction kind 1 is the action handed to the screen, while
                    // kind 0 below goes to the navigation button.
                    SendEmailVerificationAction action = new SendEmailVerificationAction(fragment, 1);
                    FlowExt.SendEmailVerificationScreen(sendEmailVerificationFragmentArgs.getEmailAddress(), otpArgs.getOtpFlowType(), viewModel, action, currentComposer, 512);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer currentComposer = (Composer) composer;
                ComposerImpl impl;
                if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (ComposerImpl) currentComposer).getSkipping()) {
                    impl.skipToGroupEnd();
                }
                else {
                    SendEmailVerificationFragment fragment = this.fragment;
                    // The icon is a cross when the fragment uses its parent back stack and an
                    // arrow otherwise.
                    AuthLauncherKt.NavigationIconButton(fragment.useParentBackStack ? NavigationIcons.Cross : NavigationIcons.Arrow, new SendEmailVerificationAction(fragment, 0),
                            ComposableLambdaKt.composableLambda(currentComposer, -1014515280, true, new SendEmailVerificationContent(fragment, 0)), currentComposer, 384);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ComposerImpl impl;
                if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (ComposerImpl) currentComposer).getSkipping()) {
                    impl.skipToGroupEnd();
                }
                else {
                    // Any kind other than 0 or 1 lands here and nests a kind 1 body under a fixed
                    // integer key.
                    ChildDepartmentScreensKt.SendEmailVerificationScaffold(ComposableLambdaKt.composableLambda(currentComposer, 789640605, true, new SendEmailVerificationContent(this.fragment, 1)), currentComposer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final SendEmailVerificationFragment fragment;

    public SendEmailVerificationContent(SendEmailVerificationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
