package com.melnolor.auth;

import java.util.TimerTask;

public final class AuthCodeTimerTask extends TimerTask {
    @Override
    public final void run() {
        // TimerTask runs on a background thread, so the work is posted to the UI thread.
        // Clears the error text once the code timer runs out.
        this.activity.runOnUiThread(() -> this.activity.binding.twoFactorAuthErrorTextView.setText(""));
    }

    public final TwoFactorAuthCodeActivity activity;

    public AuthCodeTimerTask(TwoFactorAuthCodeActivity activity) {
        super();
        this.activity = activity;
    }
}
