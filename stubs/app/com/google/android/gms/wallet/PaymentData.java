// Stand-in for Google Pay (play-services-wallet), which no registry here serves. Only the members
// the app calls. PaymentData is the JSON Google Pay returns; an Intent carries it as a string extra.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    public static final String EXTRA_KEY = "com.google.android.gms.wallet.PaymentData";
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /** The PaymentData a result Intent carries, or null when it has none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_KEY);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    /** Puts this PaymentData into an Intent, as Google Pay's result does. */
    public void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA_KEY, json);
    }
}
