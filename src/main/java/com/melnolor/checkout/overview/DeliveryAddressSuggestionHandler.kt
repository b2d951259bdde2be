/*
 * Builds a callback that sends each tapped address suggestion to the overview's event flow as
 * DeliveryAddressSuggestionClicked.
 */
package com.melnolor.checkout.overview

import com.melnolor.location.AddressSuggestion
import kotlinx.coroutines.flow.MutableSharedFlow

internal fun deliveryAddressSuggestionHandler(
    events: MutableSharedFlow<CheckoutOverviewViewModel.Event>,
): ((AddressSuggestion) -> Unit) =
    { suggestion ->
        events.tryEmit(CheckoutOverviewViewModel.Event.DeliveryAddressSuggestionClicked(suggestion))
    }
