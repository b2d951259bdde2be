package com.melnolor.expresscheckout.ui.expresscheckout

import android.view.View
import com.melnolor.expresscheckout.model.PaymentStatus

/**
 * Closing the page reports UserCancelled together with any order already captured.
 */
class CloseClickListener(private val fragment: WebPaymentFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.notifyResult(PaymentStatus.UserCancelled)
    }
}
