package com.melnolor.expresscheckout.gpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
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
        AutoResolveHelper.resolveTask(
            GooglePayUtils.createPaymentsClient(applicationContext, ApiClient.INSTANCE)
                .loadPaymentData(request),
            this,
            LOAD_PAYMENT_DATA_REQUEST_CODE,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != LOAD_PAYMENT_DATA_REQUEST_CODE) return
        when (resultCode) {
            RESULT_OK -> setResult(RESULT_OK, Intent().also { intent -> data?.let { PaymentData.getFromIntent(it) }?.putIntoIntent(intent) })
            RESULT_CANCELED -> setResult(RESULT_CANCELED)
            else -> setResult(AutoResolveHelper.RESULT_ERROR)
        }
        finish()
    }

    companion object {
        private const val EXTRA_PAYMENT_DATA_REQUEST = "payment_data_request"
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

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
