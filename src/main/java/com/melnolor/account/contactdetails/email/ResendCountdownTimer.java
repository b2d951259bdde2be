/*
 * Runs a 30-second Android CountDownTimer that ticks once per second and writes the remaining
 * whole seconds into a state holder of one of four view models. When the countdown ends, it writes
 * null there. The int kind chooses which view model type the stored EventViewModel is cast to:
 * kinds 0, 1 and 2 are fixed, and any other value means SendPasswordResetViewModel.
 */
package com.melnolor.account.contactdetails.email;

import android.os.CountDownTimer;

import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel;
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel;
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel;

import app.viewmodel.EventViewModel;

public final class ResendCountdownTimer extends CountDownTimer {
    public final EventViewModel viewModel;
    /**
     * Must match the runtime type of viewModel, or the cast in onTick or onFinish throws
     * ClassCastException.
     */
    public final int kind;

    public ResendCountdownTimer(EventViewModel viewModel, int kind) {
        super(30000L, 1000L);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                ((EmailEditViewModel) this.viewModel).updateResult.setValue(null);
                return;
            case 1:
                ((EmailVerificationSentViewModel) this.viewModel).mutableState.setValue(null);
                return;
            case 2:
                ((OneTimeSignInViewModel) this.viewModel).mutableState.setValue(null);
                return;
            default:
                ((SendPasswordResetViewModel) this.viewModel).mutableResult.setValue(null);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long l) {
        int i = this.kind;
        switch (i) {
            case 0:
                ((EmailEditViewModel) this.viewModel).updateResult.setValue(Long.valueOf(l / 1000));
                return;
            case 1:
                ((EmailVerificationSentViewModel) this.viewModel).mutableState.setValue(Long.valueOf(l / 1000));
                return;
            case 2:
                ((OneTimeSignInViewModel) this.viewModel).mutableState.setValue(Long.valueOf(l / 1000));
                return;
            default:
                ((SendPasswordResetViewModel) this.viewModel).mutableResult.setValue(Long.valueOf(l / 1000));
                return;
        }
    }
}
