/*
 * Implements a two-argument function that, unless the changed mask and the composer allow a skip,
 * reads a seconds value and an email address from two held holders and hands them to
 * BenefitTextFormatter.Countdown. The message is formatted through the view model's resource
 * provider. A resend callback wrapping the same view model is built on each invocation.
 */
package com.melnolor.account.contactdetails.email;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.X0_2;
import androidx.compose.runtime.e0_2;

import countdown.BenefitTextFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailVerificationContentLambda implements Function2 {
    public final EmailEditViewModel viewModel;
    public final X0_2 secondsLeft;
    public final X0_2 emailAddress;

    public EmailVerificationContentLambda(EmailEditViewModel viewModel, e0_2 secondsLeft, e0_2 emailAddress) {
        this.viewModel = viewModel;
        this.secondsLeft = secondsLeft;
        this.emailAddress = emailAddress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int $changed = ((Number) changed).intValue();
        int $dirty = $changed;
        boolean skipping = true;
        if ((($dirty & 11) == 2 ? skipping : false) ? ((ComposerImpl) composer).getSkipping() : false) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            Long l = (Long) this.secondsLeft.getValue();
            EmailEditViewModel emailEditViewModel = this.viewModel;
            EmailEditVerificationScreenKt$EmailEditVerificationScreen$1$1 onResend = new EmailEditVerificationScreenKt$EmailEditVerificationScreen$1$1(emailEditViewModel);
            String str = (String) this.emailAddress.getValue();
            // A null address is replaced by an empty string, so the formatted message still
            // receives one argument.
            if (str == null) {
                str = "";
            }
            // resourceProvider must be a ResourceStringProvider, or the cast throws.
            String string = ((com.melnolor.common.utils.ResourceStringProvider) emailEditViewModel.resourceProvider).getString(2132018059, new Object[]{str});
            BenefitTextFormatter.Countdown(l, string, onResend, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
