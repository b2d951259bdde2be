/*
 * Navigation state; the order is null when built via toPaymentState.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactormodel.RefactorOrder

data class RedirectTo(
    val targetUrl: String,
    val updatedOrder: RefactorOrder?,
) : PaymentStateMarker
