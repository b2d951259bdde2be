/*
 * Exposes the order being cancelled and its total, formatted once with PriceFormatter, for the
 * method screen.
 */
package com.melnolor.orderhistory.cancel.method

import com.norvotec.refactormodel.RefactorOrderHistory
import app.format.PriceFormatter
import app.viewmodel.EventViewModel

class CancelMethodViewModel(
    val order: RefactorOrderHistory,
) : EventViewModel() {

    val subtitle = PriceFormatter.formatPrice(false, order.total)
}
