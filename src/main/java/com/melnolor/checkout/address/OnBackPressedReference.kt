package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.BackPressedEvent
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to onBackPressed with no arguments; invoking it emits BackPressedEvent on
 * addressSelections.
 */
private class OnBackPressedReference(receiver: CollectionPointSelectionViewModel) :
    FunctionReferenceImpl(0, receiver, CollectionPointSelectionViewModel::class.java, "onBackPressed", "onBackPressed()V", 0),
    Function0<Unit> {
    /**
     * The tryEmit result is ignored, so an event that cannot be emitted at once is not retried.
     */
    override fun invoke() {
        (receiver as CollectionPointSelectionViewModel).addressSelections.tryEmit(BackPressedEvent)
    }
}
