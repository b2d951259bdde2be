package com.melnolor.orderhistory.invoice

import com.norvotec.refactormodel.RefactorOrderHistoryItem

public class SingleUndispatchedSellerItem(
    public val item: RefactorOrderHistoryItem,
) : InvoiceState(false, false, item) {

    /**
     * Equality and hashCode use only item, because the two flags passed to InvoiceState
     * (showInvoice, showDownload) are always false for this type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            !is SingleUndispatchedSellerItem -> {
                return false
            }

            else -> {
                if (item != other.item) {
                    return false
                }
                true
            }
        }
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "SingleUndispatchedSellerItem(item=${item})"
    }
}
