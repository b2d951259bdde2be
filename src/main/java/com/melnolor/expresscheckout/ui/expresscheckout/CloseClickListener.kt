package com.melnolor.expresscheckout.ui.expresscheckout

import android.view.View
import com.melnolor.expresscheckout.model.PaymentResultFailure

/**
 * Closing the page reports PaymentResultFailure together with any order already captured.
 */
class CloseClickListener(private val fragment: WebPaymentFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.notifyResult(PaymentResultFailure.instance)
    }
}
