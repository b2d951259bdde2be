// Stand-in for Google Pay (play-services-wallet; see PaymentData.java). This device has no Google
// Pay: isReadyToPay answers false and loadPaymentData ends cancelled (unpaid), unless a test has
// set testPaymentDataJson, which loadPaymentData then returns as the user's PaymentData.
package com.google.android.gms.wallet;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    public static volatile String testPaymentDataJson;
    public static volatile boolean testReadyToPay;

    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(testReadyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = testPaymentDataJson;
        return json != null ? Tasks.forResult(PaymentData.fromJson(json)) : Tasks.forCanceled();
    }
}
