package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.BackPressedEvent
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel

/**
 * The screen's onBackPressed (no arguments); invoking it emits BackPressedEvent on
 * addressSelections.
 */
internal class OnBackPressedReference(private val receiver: CollectionPointSelectionViewModel) : Function0<Unit> {
    /**
     * The tryEmit result is ignored, so an event that cannot be emitted at once is not retried.
     */
    override fun invoke() {
        receiver.addressSelections.tryEmit(BackPressedEvent)
    }
}
