package com.melnolor.orderhistory.cancel.method

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of fragment_order_history_cancel_method that OrderHistoryCancelMethodFragment uses:
 * the credit and refund panels, their price subtitles and the toolbar.
 */
class OrderHistoryCancelMethodBinding(
    val root: ConstraintLayout,
    val panelCredit: ConstraintLayout,
    val tvCreditSubtitle: TextView,
    val tvRefundSubtitle: TextView,
    val panelRefund: ConstraintLayout,
    val toolbar: Toolbar,
)
