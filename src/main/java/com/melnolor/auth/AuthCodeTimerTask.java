package com.melnolor.auth;

import app.dispatch.DispatchRunnable;

import java.util.TimerTask;

public final class AuthCodeTimerTask extends TimerTask {
    @Override
    public final void run() {
        // TimerTask runs on a background thread, so the work is posted to the UI thread.
        this.activity.runOnUiThread(new DispatchRunnable(this.activity, 10));
    }

    public final TwoFactorAuthCodeActivity activity;

    public AuthCodeTimerTask(TwoFactorAuthCodeActivity activity) {
        super();
        this.activity = activity;
    }
}
