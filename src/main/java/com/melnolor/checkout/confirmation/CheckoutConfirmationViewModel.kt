/*
 * Turns a RefactorOrder into confirmation-screen text and relays button taps as events. Both HTML
 * strings are resolved once at construction, while savings and view-order visibility are read on
 * each access. Handlers emit into a shared flow that is observed through events.
 */
package com.melnolor.checkout.confirmation

import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CheckoutConfirmationViewModel(
    val order: RefactorOrder,
    resolver: ResourceResolver,
    private val isAuthenticated: Boolean
) {
    val orderCodeLineHtml: String = resolver.getString(R.string.order_confirm_order_code, order.data.orderCode)

    /**
     * Null when the email is missing or blank, so no body text is built.
     */
    val whatsNextBodyHtml: String? = order.data.email?.takeIf { it.isNotBlank() }?.let { email ->
        resolver.getString(R.string.order_confirm_whats_next_body, order.data.orderCode, email)
    }

    val melnolorFirstSavings: Double
        get() = order.data.melnolorFirstSavings

    val viewOrderVisible: Boolean
        get() = isAuthenticated

    fun onBackPressed() {
        mutableEvents.tryEmit(Event.BackPressed)
    }

    fun onViewOrderClicked() {
        mutableEvents.tryEmit(Event.ViewOrderClicked)
    }

    /**
     * The single extra slot lets tryEmit succeed while a collector is busy; an event emitted with
     * no collector is not kept.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event>
        get() = mutableEvents

    enum class Event {
        BackPressed,
        ViewOrderClicked,
    }
}
