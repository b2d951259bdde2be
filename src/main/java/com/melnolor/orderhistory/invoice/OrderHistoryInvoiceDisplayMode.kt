/*
 * Maps an optional order line to one of three invoice display modes, each fixing three values:
 * whether the Melnolor invoice shows, whether every marketplace item shows, and which single item,
 * if any, is shown alone. Only the single-item mode carries an item; the other two leave it null.
 */
package com.melnolor.orderhistory.invoice

import com.norvotec.refactormodel.RefactorOrderHistoryItem

sealed class OrderHistoryInvoiceDisplayMode(
    val displayMelnolorInvoice: Boolean,
    val displayAllMarketplaceItems: Boolean,
    val displayOnlySingleMarketplaceItem: RefactorOrderHistoryItem?
) {
    object OnlyMelnolorInvoices : OrderHistoryInvoiceDisplayMode(
        displayMelnolorInvoice = true,
        displayAllMarketplaceItems = false,
        displayOnlySingleMarketplaceItem = null
    )

    object DisplayAll : OrderHistoryInvoiceDisplayMode(
        displayMelnolorInvoice = true,
        displayAllMarketplaceItems = true,
        displayOnlySingleMarketplaceItem = null
    )

    /**
     * A data class, so two modes wrapping equal items compare equal; the other two modes are
     * singleton objects.
     */
    data class SingleUndispatchedSellerItem(val item: RefactorOrderHistoryItem) : OrderHistoryInvoiceDisplayMode(
        displayMelnolorInvoice = false,
        displayAllMarketplaceItems = false,
        displayOnlySingleMarketplaceItem = item
    )

    companion object {
        /**
         * With no item, everything is shown. A marketplace item shows only that item and hides the
         * Melnolor invoice. Any other item shows only Melnolor invoices.
         */
        fun from(orderItem: RefactorOrderHistoryItem?): OrderHistoryInvoiceDisplayMode = when {
            // Null is tested first, so the smart cast lets the next branch read isMarketplace.
            orderItem == null -> DisplayAll
            orderItem.isMarketplace -> SingleUndispatchedSellerItem(orderItem)
            else -> OnlyMelnolorInvoices
        }
    }
}
