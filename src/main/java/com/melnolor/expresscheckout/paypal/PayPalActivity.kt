package com.melnolor.expresscheckout.paypal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalRequest

/**
 * Stand-in for the PayPal (Braintree) flow activity that MultiResultContract mode 2 starts with
 * the "req" request and "token" extras: no PayPal service can be reached here, so it answers
 * unpaid (RESULT_CANCELED) unless a test has set [testNonce]. Results use the extras
 * MultiResultContract reads: "account_nonce" on success, "error" on failure.
 */
class PayPalActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nonce = testNonce
        if (nonce != null) {
            setResult(RESULT_OK, Intent().putExtra("account_nonce", nonce))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    /** Finishes with the error under "error". */
    fun handlePayPalError(error: Exception) {
        setResult(RESULT_OK, Intent().putExtra("error", error))
        finish()
    }

    companion object {
        /** Set only by a test to make the next PayPal flow succeed with this nonce. */
        @JvmStatic
        var testNonce: PayPalAccountNonce? = null

        /** The intent that starts the flow, with the "req" and "token" extras MultiResultContract also sends. */
        @JvmStatic
        fun createIntent(context: Context, req: PayPalRequest, braintreeToken: String): Intent =
            Intent(context, PayPalActivity::class.java)
                .putExtra("req", req)
                .putExtra("token", braintreeToken)
    }
}
