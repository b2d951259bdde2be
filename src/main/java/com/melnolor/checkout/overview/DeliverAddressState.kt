/*
 * Decides whether the checkout address section shows an inline editor or a summary of the chosen
 * address. The editor view model is Lazy, so it is created only when the inline branch is taken.
 */
package com.melnolor.checkout.overview

import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.MutableSharedFlow

internal fun deliverAddressState(
    order: RefactorOrder,
    showSelected: Boolean,
    customerManager: CustomerManager,
    events: MutableSharedFlow<CheckoutOverviewViewModel.Event>,
    inlineAddressEditing: Lazy<CheckoutInlineAddressEditViewModel>,
): CheckoutOverviewViewModel.AddressEditState {
    // Inline editing unless the address is fixed, or a saved address can be selected
    val shouldShowInlineAddressEdit = !order.isAddressFixed &&
        (!showSelected || customerManager.customer?.addresses.isNullOrEmpty())

    // Example: address not fixed, showSelected true, customer with two saved addresses gives
    // Selected with a click handler.
    return when {
        shouldShowInlineAddressEdit -> CheckoutOverviewViewModel.AddressEditState.InlineEdit(
            inlineAddressEditing.value,
        )
        else -> CheckoutOverviewViewModel.AddressEditState.Selected(
            order.customerAddress.takeUnless { order.address.isNullOrBlank() },
            if (!order.isAddressFixed) {
                { events.tryEmit(CheckoutOverviewViewModel.Event.SelectedAddressClicked) }
            } else {
                // A fixed address gets no click handler, so its summary cannot open address
                // selection.
                null
            },
        )
    }
}
