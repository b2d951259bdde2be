package com.melnolor.expresscheckout.gpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.melnolor.expresscheckout.model.CheckoutPaymentMethodGooglePay
import com.melnolor.utils.GooglePayUtils
import com.norvotec.api.ApiClient
import com.norvotec.model.payment.GooglePayPaymentGateway

/**
 * Shows the Google Pay sheet for one payment request and finishes with its outcome: RESULT_OK with
 * the PaymentData in the result intent, RESULT_CANCELED when the user backs out, and
 * AutoResolveHelper.RESULT_ERROR when loading the payment data fails.
 */
class GooglePayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is requested once; a recreated activity keeps waiting for that request.
        if (savedInstanceState != null) return
        val request = PaymentDataRequest.fromJson(intent.getStringExtra(EXTRA_PAYMENT_DATA_REQUEST)!!)
        GooglePayUtils.createPaymentsClient(applicationContext, ApiClient.INSTANCE)
            .loadPaymentData(request)
            .addOnCompleteListener(this) { task ->
                when {
                    task.isSuccessful -> setResult(RESULT_OK, Intent().also { task.result.putIntoIntent(it) })
                    task.isCanceled -> setResult(RESULT_CANCELED)
                    else -> setResult(AutoResolveHelper.RESULT_ERROR)
                }
                finish()
            }
    }

    companion object {
        private const val EXTRA_PAYMENT_DATA_REQUEST = "payment_data_request"

        /** Asks for [leftToPay] in the current store's currency through [googlePayGateway]. */
        fun create(context: Context, googlePayGateway: GooglePayPaymentGateway, leftToPay: Double): Intent {
            val request = CheckoutPaymentMethodGooglePay.createPaymentDataRequest(
                gateway = googlePayGateway,
                chargeAmount = leftToPay,
                addressRequired = false,
                emailRequired = false,
                store = ApiClient.INSTANCE.environmentSource.environmentState.value.store,
            )
            return Intent(context, GooglePayActivity::class.java)
                .putExtra(EXTRA_PAYMENT_DATA_REQUEST, request.toJson())
        }
    }
}
