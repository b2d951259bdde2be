/*
 * Builds the confirmation title and an optional subtitle once, at construction, from the order
 * code and email. It also holds a flow with a one-slot buffer for confirmation events.
 */
package com.melnolor.checkout.confirmation

import com.melnolor.checkout.R
import com.melnolor.common.utils.CommonMarker
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.MutableSharedFlow

class CheckoutConfirmationState(
    val order: RefactorOrder,
    resolver: CommonMarker,
    val showAction: Boolean,
) {

    val events = MutableSharedFlow<CheckoutConfirmationEvent>(extraBufferCapacity = 1)
    val title = resolver.resolveString(
        R.string.checkout_confirmation_screen_title,
        order.data.orderCode,
    )
    /**
     * A null or blank email gives a null subtitle rather than a line with an empty address.
     */
    val subtitle = order.data.email?.takeIf { it.isNotBlank() }?.let {
        resolver.resolveString(R.string.checkout_confirmation_screen_description, order.data.orderCode, it)
    }

}
