/*
 * Turns each incoming order into an ordered list of breakdown rows and forwards it to a downstream
 * collector. Items are grouped by mode in first-seen order. Known modes are then removed one by
 * one so their rows land in a fixed sequence: products, one shipping row, freight insurance,
 * warranties, discount, any remaining modes, and finally partial payments.
 */
package com.melnolor.checkout.overview

import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.CurrencyFormatter.priceOrFREE
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.coroutines.flow.FlowCollector

class OrderToBreakdownCollector<T>(
    private val collector: FlowCollector<List<CheckoutOrderBreakdownItem>>,
    private val resolver: ResourceResolver
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast means a value that is not a RefactorOrder throws ClassCastException
        // and ends collection.
        val order = value as RefactorOrder
        // Known modes are taken out of the grouping in a fixed order; whatever is left follows afterwards
        val items = (order.data.orderItems.orEmpty()).groupByTo(LinkedHashMap()) { it.mode }
        val newItems = mutableListOf<CheckoutOrderBreakdownItem>()
        items.remove("Product")?.forEach {
            newItems += CheckoutOrderBreakdownItem(
                title = it.description.orEmpty(),
                price = priceOrFREE(it.totalPrice)
            )
        }
        // This row is added even for an order with no items, and it takes its label and total from
        // the order rather than from shipping-mode items.
        newItems += CheckoutOrderBreakdownItem(
            title = order.formattedShippingLabel(),
            price = priceOrFREE(order.shippingTotal())
        )

        // These shipping modes and Shipping Discount are removed only so that the final loop does
        // not list them again.
        items.remove("Vendor Shipping")
        items.remove("Express Shipping")
        items.remove("Premium Shipping")

        // Freight insurance items collapse into one row, and only a nonzero sum produces it; for
        // example, 4.5 and -4.5 sum to 0.0 and add no row.
        items.remove("Freight Insurance")?.run {
            sumOf { it.totalPrice }.takeIf { it != 0.0 }?.let {
                newItems += CheckoutOrderBreakdownItem(
                    title = resolver.getString(R.string.cart_freight_protection),
                    price = priceOrFREE(it)
                )
            }
        }

        // Unlike insurance, each warranty item gets its own row, skipped only when its own price
        // is exactly 0.0.
        items.remove("Warranty")?.forEach {
            it.totalPrice.takeIf { it != 0.0 }?.let { price ->
                newItems += CheckoutOrderBreakdownItem(
                    title = it.description.orEmpty(),
                    price = priceOrFREE(price)
                )
            }
        }

        items.remove("Discount")?.run {
            sumOf { it.totalPrice }.takeIf { it != 0.0 }?.let {
                newItems += CheckoutOrderBreakdownItem(
                    title = resolver.getString(R.string.checkout_discount),
                    price = priceOrFREE(it)
                )
            }
        }

        items.remove("Shipping Discount")

        // Modes not handled above keep their first-seen order and list every item, including
        // zero-priced ones.
        items.forEach { (_, items) ->
            items.forEach {
                newItems += CheckoutOrderBreakdownItem(
                    title = it.description.orEmpty(),
                    price = priceOrFREE(it.totalPrice)
                )
            }
        }

        // Partial payments come last, with gateway and amount used as given rather than formatted
        // through priceOrFREE.
        order.partialPaymentDetails()?.forEach {
            newItems += CheckoutOrderBreakdownItem(
                title = it.gateway,
                price = it.amount
            )
        }

        // One list is emitted for every order received.
        collector.emit(newItems)
    }
}
