/*
 * Groups lowercase SAP status strings into warehouse, credit-requested and credit-processed lists,
 * which the line view state matches against its lowercased status.
 */
package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorSapOrderItem
import java.util.Locale

object OrderStatuses {
    val warehouseStatuses = listOf(
        "transmitted to warehouse",
        "processing in warehouse",
        "being picked in warehouse",
        "order transmitted to warehouse",
        "processing with marketplace seller"
    )
    val creditRequestedStatuses = listOf(
        "credit requested",
        "order cancelled - credit requested",
        "refund requested",
        "order cancelled - refund requested"

    )
    val creditProcessedStatuses = listOf(
        "credit processed",
        "order cancelled - credit processed",
        "refund processed",
        "order cancelled - refund processed"
    )

    /**
     * True only when isCreditRequested is true and the lowercased status is in
     * creditRequestedStatuses. A null item or a null status gives false.
     */
    fun isRefundRequested(item: RefactorSapOrderItem?) =
        if (item?.isCreditRequested == true) {
            item.status?.lowercase(Locale.ROOT) in creditRequestedStatuses
        } else {
            false
        }
}
