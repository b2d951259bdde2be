package com.melnolor.checkout

import app.validation.ValidationSuccess
import com.melnolor.input.TextFieldState

/**
 * show_order_confirmation is always true. Only existing_order varies (CheckoutFragment.create).
 */
fun newInstance(existingOrder: Boolean) = CheckoutFragment.create(existingOrder)

// Validates every item, without stopping at the first failure.
fun SequenceProvider.allItemsMatch(): Boolean =
    sequence().fold(true) { allMatch, item ->
        val field = item as TextFieldState
        (field.validateWith(field.standardValidator) is ValidationSuccess) && allMatch
    }

/**
 * Returns a new update of the same subtype with only the message replaced. Success and
 * price-updated keep their order, and failure keeps its error.
 */
fun CheckoutUpdated.withMessage(message: String?): CheckoutUpdated = when (this) {
    is OrderSuccess -> OrderSuccess(message, order)
    is CheckoutPriceUpdated -> CheckoutPriceUpdated(order, message)
    is CheckoutFailure -> CheckoutFailure(this.error, message)
}
