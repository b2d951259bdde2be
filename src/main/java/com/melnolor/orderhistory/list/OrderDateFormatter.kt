/*
 * Formats an order date with the shared lazily created formatter, giving an empty string for null
 * and upper-casing placed dates.
 */
package com.melnolor.orderhistory.list

import java.util.Date
import java.util.Locale

object OrderDateFormatter {
    fun formatDate(date: Date?, isPlaced: Boolean): String {
        if (date == null) return ""
        val formattedDate = OrderLineItemViewState.lazyDefault.value.format(date)
        return if (isPlaced) {
            formattedDate.uppercase(Locale.getDefault())
        } else {
            formattedDate
        }
    }
}
