/*
 * Event raised when the user picks a delivery address suggestion.
 */
package com.melnolor.checkout.overview

import com.melnolor.location.AddressSuggestion

data class DeliveryAddressSuggestionClicked(
    val suggestion: AddressSuggestion
) : CheckoutOverviewEvent
