/*
 * Dispatches one of three actions on kind: kinds 0 and 1 cast the target to CheckoutViewModel and
 * emit the retry or sign-in event without suspending, returning Unit. Any other kind casts it to
 * CheckoutFragment and returns its two argument flags as a list. A target of the wrong type throws
 * ClassCastException.
 */
package com.melnolor.checkout

import com.melnolor.list.product.newVarargsList

/**
 * Callback shared by the checkout screen; [kind] selects the action:
 * 0 retries, 1 navigates to sign-in, anything else builds the fragment's arguments.
 */
class CheckoutCallback(private val target: Any, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as CheckoutViewModel).userInputEvents.tryEmit(CheckoutViewModel.SimpleInputEvent.RetryClick)
                return Unit
            }
            1 -> {
                (target as CheckoutViewModel).uiEvents.tryEmit(CheckoutViewModel.NavigationEvent.SignIn)
                return Unit
            }
            else -> {
                val checkoutFragment = target as CheckoutFragment
                val arguments = checkoutFragment.arguments
                var showOrderConfirmation = true
                // Null arguments keep the default true, but non-null arguments lacking a key read
                // false, so {show_order_confirmation=true} without existing_order gives (true,
                // false).
                if (arguments != null && !arguments.getBoolean("show_order_confirmation")) {
                    showOrderConfirmation = false
                }
                val arguments2 = checkoutFragment.arguments
                var existingOrder = true
                if (arguments2 != null && !arguments2.getBoolean("existing_order")) {
                    existingOrder = false
                }
                return newVarargsList(showOrderConfirmation, existingOrder)
            }
        }
    }
}
