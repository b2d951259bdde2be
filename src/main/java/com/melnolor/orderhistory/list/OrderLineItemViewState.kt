/*
 * Turns one order line, with its optional SAP item and order detail, into the status stage and
 * styled text the order history list shows for that line. All the work happens in the init block.
 * It resolves two theme colours, derives a lowercase status text, parses the SAP and shipping
 * dates, and then a single when picks the first matching case to set status, label or
 * deliveredLabel. Those three fields stay null unless that case sets them. The companion builds
 * the coloured text and the expected-dispatch wording, and equals and hashCode cover the inputs
 * and showDivider but not the derived fields.
 */
package com.melnolor.orderhistory.list

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.TypedValue
import androidx.core.text.bold
import androidx.core.text.color
import reporting.ErrorReporter
import status.OrderStatusState
import androidx.core.content.ContextCompat
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RefactorSapOrderItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * resourceResolver must be a ResourceStringProvider, because the cast in init throws
 * ClassCastException otherwise. It is only used during construction and is not kept as a property.
 */
class OrderLineItemViewState(
    val order: RefactorOrderHistory,
    val orderStatus: RefactorSapOrderDetail?,
    val orderItem: RefactorOrderHistoryItem,
    val sapItem: RefactorSapOrderItem?,
    resourceResolver: CommonMarker,
) {

    companion object {
        // The "dd MMMM yyyy" date format OrderDateFormatter writes dates with.
        val lazyDefault = lazy { SimpleDateFormat("dd MMMM yyyy", Locale.US) }

        // A SAP date in RefactorSapOrderItem.dateFormat; null text gives null, and a text that
        // does not parse is reported and gives null.
        private fun parseDate(text: String?): Date? = text?.let {
            runCatching { RefactorSapOrderItem.dateFormat.value.parse(it) }
                .onFailure { e -> ErrorReporter.instance.report(IllegalStateException("Unable to parse date $text", e)) }
                .getOrNull()
        }

        /**
         * Appends each (text, colour) pair in order. A non-null colour wraps just that text in a
         * colour span, and a null colour appends it plain. For example ("A: " to c, "B" to null)
         * gives "A: B" with only "A: " coloured.
         */
        fun buildStyledText(vararg segments: Pair<String, Int?>): SpannedString =
            SpannedString(
                SpannableStringBuilder().also {
                    segments.forEach { (text, color) ->
                        if (color != null) {
                            it.color(color) { it.append(text) }
                        } else {
                            it.append(text)
                        }
                    }
                }
            )

        /**
         * The first matching rule wins. A future expected dispatch date gives a coloured heading
         * plus that date. Otherwise a physical presale item with a warehouse date gives the
         * presale sentence. Otherwise a physical item with a non-empty fuzzyMessage gives the
         * dispatch-window sentence. Otherwise the result is null. A past or null expected date
         * falls through to the later rules, so non-physical items get text only from a future
         * expected date.
         */
        fun expectedDispatchText(
            expectedDispatch: Date?,
            leaveWarehouse: Date?,
            fuzzyMessage: String,
            isPhysical: Boolean,
            onPresale: Boolean,
            colorFrom: Int,
        ): SpannedString? =
            if (expectedDispatch?.after(Date()) == true) {
                buildStyledText(
                    "EXPECTED DISPATCH DATE: " to colorFrom,
                    OrderDateFormatter.formatDate(expectedDispatch, isPlaced = true) to null
                )
            } else if (isPhysical && leaveWarehouse != null && onPresale) {
                buildStyledText(
                    "Presale. Leaves warehouse on ${
                        OrderDateFormatter.formatDate(
                            leaveWarehouse,
                            isPlaced = false
                        )
                    }." to null
                )
            } else if (isPhysical && fuzzyMessage.isNotEmpty()) {
                buildStyledText("Item dispatches $fuzzyMessage from the time of purchase" to null)
            } else {
                null
            }
    }


    /**
     * Set at most once, by the init block's when; it stays null for cases that set nothing, such
     * as a null statusTxt or a credit status.
     */
    var status: OrderStatusState? = null
    var label: SpannedString? = null
    /**
     * Only the older-delivery case sets deliveredLabel, and that case never sets label, so at most
     * one of the two is non-null.
     */
    var deliveredLabel: SpannedString? = null
    /**
     * A mutable var that takes part in equals and hashCode, so changing it after the object is
     * stored in a hashed collection changes its hash.
     */
    var showDivider = true

    override fun toString(): String =
        "OrderLineItemViewState(" +
                "order=$order, " +
                "orderItem=$orderItem, " +
                "orderStatus=$orderStatus, " +
                "sapItem=$sapItem, " +
                "showDivider=$showDivider" +
                ")"

    /**
     * Only the four inputs and showDivider are compared. The derived status and labels are left
     * out, even though label also depends on the current time and the theme colours at
     * construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderLineItemViewState) return false

        if (order != other.order) return false
        if (orderItem != other.orderItem) return false
        if (orderStatus != other.orderStatus) return false
        if (sapItem != other.sapItem) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    /**
     * Combines the same fields as equals with the multiplier 31; a null orderStatus or sapItem
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + orderItem.hashCode()
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (sapItem?.hashCode() ?: 0)
        result = 31 * result + showDivider.hashCode()
        return result
    }

    init {
        val context = (resourceResolver as ResourceStringProvider).context
        // Resolve the two theme colours used for the status labels (by name: aapt v1 numbers attrs 0x7f01…)
        val colorFromValue = TypedValue()
        // The resolved resourceId is passed to getColor, so the attribute must reference a colour
        // resource. A literal colour leaves resourceId at 0, and getColor then throws.
        context.theme.resolveAttribute(com.google.android.material.R.attr.colorSecondary, colorFromValue, true)
        val colorFrom = ContextCompat.getColor(context, colorFromValue.resourceId)
        val colorToValue = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorError, colorToValue, true)
        val colorTo = ContextCompat.getColor(context, colorToValue.resourceId)

        // A refund-requested line or a pending cancellation on the order marks this item as
        // "cancellation requested", unless the item itself is already refund requested
        val statusTxt = if (
            orderStatus != null &&
            ((orderStatus.orderLines?.firstOrNull {
                OrderStatuses.isRefundRequested(it)
            } != null) or (orderStatus.pendingOrderUpdates?.firstOrNull {
                // The infix or evaluates both searches. Any order line being refund requested
                // counts, not only this item. Pending updates equal to "cancellation" in any
                // letter case also count.
                it.lowercase(Locale.ROOT) == "cancellation"
            } != null)) &&
            !OrderStatuses.isRefundRequested(sapItem)
        ) {
            "cancellation requested"
        } else {
            // Null when sapItem is null or carries no status; both cases are handled separately
            // below. Lowercased, so the checks below match any letter case.
            sapItem?.status?.lowercase(Locale.ROOT)
        }

        // Each date is null when sapItem is null, when the field is null, or when parsing fails,
        // which parseDate reports.
        val dispatchedDate = sapItem?.let { parseDate(it.dispatchDate) }
        val deliveredDate = sapItem?.let { parseDate(it.deliverDate) }
        val expectedDispatchDate = sapItem?.let { parseDate(it.expectedDispatchDate) }
        // The shipping date is expected as yyyy-MM-dd. Locale.US keeps the parse independent of the
        // device locale.
        val leaveWarehouseDate = orderItem.apiShippingDateString?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }.getOrNull() }
        // An empty string means no message, and expectedDispatchText skips that rule when it sees
        // one.
        val fuzzyMessage = orderItem.fuzzyHandling?.message ?: ""

        // Voucher is matched anywhere in the text, while the other checks need the whole status to
        // match exactly.
        val isVoucher = statusTxt?.contains("voucher sent") == true
        val isPaymentProcessed = statusTxt == "payment processed"
        val isInWarehouse = statusTxt in OrderStatuses.warehouseStatuses
        val isDispatched = statusTxt == "dispatched"
        val isDelivered = statusTxt == "delivered"
        val cancelledRefundRequested = statusTxt == "cancellation requested"
        // These statuses get only an uppercase label and no stage: both credit lists plus
        // "awaiting customer reply".
        val creditOrRefundHandledStatus =
            statusTxt in (
                OrderStatuses.creditProcessedStatuses +
                OrderStatuses.creditRequestedStatuses +
                listOf(
                    "awaiting customer reply"
                )
            )

        val onPresale = orderItem.onPresale
        val isPhysical = orderItem.isPhysical
        val isMarketplace = orderItem.isMarketplace

        // Order matters because the first true branch wins. A "cancellation requested" text
        // derived from the order has already replaced the item's own status, so it wins even over
        // "dispatched".
        when {
            // With no SAP item the line is shown at the payment-processed stage, the same as an
            // explicit "payment processed" status.
            sapItem == null -> {
                status = PaymentProcessedStatus(isMarketplace)
                label = expectedDispatchText(
                    expectedDispatchDate,
                    leaveWarehouseDate,
                    fuzzyMessage,
                    isPhysical,
                    onPresale,
                    colorFrom
                )
            }

            // Only physical items are reported; status and both labels stay null either way.
            statusTxt == null -> {
                if (isPhysical) {
                    ErrorReporter.instance.report(
                        IllegalStateException("Physical item with null sap status: $sapItem $order")
                    )
                }
            }

            // Every "sent" is replaced, so "voucher sent" becomes "VOUCHER CODE". Uppercasing uses
            // the device locale, unlike the ROOT lowercasing above.
            isVoucher -> {
                val txt = statusTxt.replace("sent", "code").uppercase(Locale.getDefault())
                label = buildStyledText(txt to colorFrom)
            }

            // The only branch that colours its label with the error colour.
            cancelledRefundRequested -> {
                val txt = statusTxt.uppercase(Locale.getDefault())
                label = buildStyledText(txt to colorTo)
            }

            creditOrRefundHandledStatus -> {
                val txt = statusTxt.uppercase(Locale.getDefault())
                label = buildStyledText(txt to colorFrom)
            }

            isPaymentProcessed -> {
                status = PaymentProcessedStatus(isMarketplace)
                label = expectedDispatchText(
                    expectedDispatchDate,
                    leaveWarehouseDate,
                    fuzzyMessage,
                    isPhysical,
                    onPresale,
                    colorFrom
                )
            }

            isInWarehouse -> {
                status = TransitInWarehouseStatus(isMarketplace)
                label = expectedDispatchText(
                    expectedDispatchDate,
                    leaveWarehouseDate,
                    fuzzyMessage,
                    isPhysical,
                    onPresale,
                    colorFrom
                )
            }

            // Only status is set here. dispatchedDate may be null when it is missing or
            // unparseable.
            isDispatched -> {
                status = DISPATCHED(dispatchedDate, isMarketplace)
            }

            // TimeUnit.convert truncates, so a delivery 3 days 23 hours ago counts as 3 and still
            // matches. A future delivery date gives a negative count, which also matches.
            isDelivered && deliveredDate != null &&
                TimeUnit.DAYS.convert(
                    Date().time - deliveredDate.time,
                    TimeUnit.MILLISECONDS
                ) <= 3 -> {
                status = DeliveredStatus(isMarketplace)
                label =
                    buildStyledText(
                        "ITEM DELIVERED: " to colorFrom,
                        OrderDateFormatter.formatDate(deliveredDate, isPlaced = true) to null
                    )
            }

            // Covers older deliveries and deliveries without a date. The result is a bold
            // "DELIVERED ON " followed by the date in plain text, or a bold "ITEM DELIVERED"
            // alone. status stays null.
            isDelivered -> {
                deliveredLabel = SpannableStringBuilder()
                    .bold {
                        if (deliveredDate != null) {
                            append("DELIVERED ON ")
                        } else {
                            append("ITEM DELIVERED")
                        }
                    }.run {
                        if (deliveredDate != null) {
                            append(
                                OrderDateFormatter.formatDate(
                                    deliveredDate, isPlaced = true
                                )
                            )
                        } else {
                            this
                        }
                    }.let {
                        SpannedString(it)
                    }
            }

            else -> {
                // Any other status text is reported with the order code and state, and nothing is
                // set.
                ErrorReporter.instance.report(
                    IllegalStateException(
                        "Unexpected SAP status $statusTxt. Order ${order.orderCode} state ${order.orderState}"
                    )
                )
            }
        }
    }
}
