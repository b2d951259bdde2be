/*
 * Wraps a target and an integer kind as a no-argument function that is chosen when it is invoked.
 * Kinds 0 to 4 pass the target as a MutableSharedFlow to one state collector each. Any other kind
 * flips a Boolean MutableState.
 */
package com.melnolor.checkout.overview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow

internal class StateInvokeFunction(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {
    /**
     * The target is only cast at invoke time. A kind that does not match the target's type throws
     * then, not at construction.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> `CheckoutOverviewViewModel$Companion$createAddressEditState$2`.addressEditStateCollector(target as MutableSharedFlow<*>)
            1 -> `CheckoutOverviewViewModel$Companion$createAgeVerificationState$2`.ageVerificationStateCollector(target as MutableSharedFlow<*>)
            2 -> `CheckoutOverviewViewModel$Companion$createCollectionPointEditState$2`.collectionPointEditStateCollector(target as MutableSharedFlow<*>)
            3 -> `CheckoutOverviewViewModel$Companion$createCollectionPointEditState$2`.collectionPointEditStateCollectorAlt(target as MutableSharedFlow<*>)
            4 -> `CheckoutOverviewViewModel$Companion$createPaymentState$2`.paymentStateCollector(target as MutableSharedFlow<*>)
            else -> {
                // Toggles the "show details" state
                val showDetails = target as MutableState<Boolean>
                // This reads and then writes the value, so each call flips it once and returns
                // Unit.
                showDetails.value = !showDetails.value
                Unit
            }
        }
}
