package cancellation

import com.melnolor.orderhistory.cancel.OrderCancellationReason

/** The reasons a customer can give for cancelling an order; the same list for every order. */
object CancelReason {
    val cancelReason: List<OrderCancellationReason> = listOf(
        OrderCancellationReason("Ordered by mistake", "ordered_by_mistake"),
        OrderCancellationReason("Found a better price elsewhere", "better_price_elsewhere"),
        OrderCancellationReason("Delivery will take too long", "delivery_too_long"),
        OrderCancellationReason("Changed my mind", "changed_mind"),
        OrderCancellationReason("Other reason", "other"),
    )
}
