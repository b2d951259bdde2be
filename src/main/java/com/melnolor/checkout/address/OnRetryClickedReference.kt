/*
 * Adapts the view model into a no-argument retry callback that emits Unit on retryRequests through
 * tryEmit.
 */
package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel

internal class OnRetryClickedReference(private val receiver: CollectionPointSelectionViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.retryRequests.tryEmit(Unit)
    }
}
