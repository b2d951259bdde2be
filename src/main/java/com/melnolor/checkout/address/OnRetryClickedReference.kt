package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnRetryClickedReference(receiver: CollectionPointSelectionViewModel) :
    FunctionReferenceImpl(0, receiver, CollectionPointSelectionViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0),
    Function0<Unit> {
    /**
     * Emits Unit on retryRequests; the tryEmit result is ignored, so a retry that cannot be
     * emitted at once is dropped.
     */
    override fun invoke() {
        (receiver as CollectionPointSelectionViewModel).retryRequests.tryEmit(Unit)
    }
}
