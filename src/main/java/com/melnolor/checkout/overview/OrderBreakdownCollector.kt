/*
 * Turns each emitted RefactorOrder into an ordered list of CheckoutOrderBreakdownItem rows and
 * emits that list. Order items are grouped by mode into a mutable map. Each known mode is removed
 * from the map as its rows are built, so only unhandled modes are left at the end. The rows come
 * in a fixed order: products, one delivery row, freight insurance, warranties, discount, leftover
 * modes, and then one row per payment gateway.
 */
package com.melnolor.checkout.overview

import app.adapter.OrderPartialPaymentSummary
import app.format.PriceFormatter
import com.google.firebase.b_2
import com.melnolor.common.utils.CommonMarker
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.FlowCollector

internal class OrderBreakdownCollector(
    private val downstream: FlowCollector<Any?>,
    private val resources: CommonMarker
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val order = value as RefactorOrder
        // groupBy keeps modes in first-seen order, so leftover groups later appear in that order.
        // Null orderItems gives an empty map, and the delivery row is still added.
        val breakdownItems = order.data.orderItems.orEmpty()
            .groupBy { it.mode }
            .toMutableMap()
        val result = buildList {
            // Each product line gets its own row, valued at quantity times price.
            breakdownItems.remove("Product")
                ?.forEach { item ->
                    add(
                        CheckoutOrderBreakdownItem(
                            label = item.description.orEmpty(),
                            value = PriceFormatter.formatOrFree(item.quantity * item.price)
                        )
                    )
                }
            // The delivery row is always added, even when every shipping amount is zero. Its value
            // is the sum of the three shipping fields.
            add(
                CheckoutOrderBreakdownItem(
                    label = when {
                        // Premium takes priority in the label. For example, premium 2.0 with
                        // express 3.0 gives "Delivery - PREMIUM", valued at shipping plus 5.0.
                        order.data.premiumShipping > 0.0 -> "Delivery - PREMIUM"
                        order.data.expressShipping > 0.0 -> "Delivery - EXPRESS"
                        else -> "Delivery"
                    },
                    value = PriceFormatter.formatOrFree(
                        order.data.shipping +
                            order.data.expressShipping +
                            order.data.premiumShipping
                    )
                )
            )
            // These three shipping modes are dropped without rows because the delivery row already
            // covers shipping from order.data. Without this removal they would show up again as
            // leftover rows.
            breakdownItems.remove("Vendor Shipping")
            breakdownItems.remove("Express Shipping")
            breakdownItems.remove("Premium Shipping")
            // Freight insurance lines are summed into a single row. For example, 1 × 1.5 and 2 ×
            // 0.25 give 2.0. A zero total adds no row.
            breakdownItems.remove("Freight Insurance")
                ?.sumOf { it.quantity * it.price }
                ?.takeIf { it != 0.0 }
                ?.let { insurance ->
                    add(
                        CheckoutOrderBreakdownItem(
                            label = b_2.M(R.string.checkout_delivery_freight_insurance, resources),
                            value = PriceFormatter.formatOrFree(insurance)
                        )
                    )
                }
            // Each warranty line gets its own row. Only lines whose quantity times price is zero
            // are skipped.
            breakdownItems.remove("Warranty")
                ?.mapNotNull { warranty ->
                    (warranty.quantity * warranty.price)
                        .takeIf { it != 0.0 }
                        ?.let {
                            CheckoutOrderBreakdownItem(
                                label = warranty.description.orEmpty(),
                                value = PriceFormatter.formatOrFree(it)
                            )
                        }
                }
                ?.forEach(::add)
            // Discount lines are summed into one row, and a zero total adds no row. The label
            // comes from b_2.M with a string resource id and resources.
            breakdownItems.remove("Discount")
                ?.sumOf { it.quantity * it.price }
                ?.takeIf { it != 0.0 }
                ?.let { discount ->
                    add(
                        CheckoutOrderBreakdownItem(
                            label = b_2.M(R.string.checkout_delivery_melnolor_pass_discount, resources),
                            value = PriceFormatter.formatOrFree(discount)
                        )
                    )
                }
            // This mode is removed without adding a row, so it never reaches the leftover loop
            // below.
            breakdownItems.remove("Shipping Discount")
            // Every remaining mode, including a null mode, produces one row per item with its
            // description and total.
            breakdownItems.forEach { (_, items) ->
                items.forEach { item ->
                    add(
                        CheckoutOrderBreakdownItem(
                            label = item.description.orEmpty(),
                            value = PriceFormatter.formatOrFree(item.quantity * item.price)
                        )
                    )
                }
            }
            // A payment group without a gateway drops all payment rows
            order.data.payments
                ?.groupBy { it.gateway }
                ?.let { paymentsByGateway ->
                    paymentsByGateway.map { (gateway, payments) ->
                        OrderPartialPaymentSummary(
                            gateway = gateway ?: return@let null,
                            amount = PriceFormatter.formatPrice(
                                true,
                                payments.sumOf { payment -> payment.amount }
                            )
                        )
                    }
                }
                ?.forEach { payment ->
                    add(CheckoutOrderBreakdownItem(payment.gateway, payment.amount))
                }
        }
        // One list is emitted per order, so downstream always receives the complete breakdown at
        // once.
        downstream.emit(result)
    }
}
