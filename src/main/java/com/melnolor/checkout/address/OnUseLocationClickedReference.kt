/*
 * Adapts the view model into a no-argument callback that records the use-location analytics event
 * first, then emits UseLocationEvent on locationRequests with tryEmit.
 */
package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.melnolor.checkout.collectionpoint.UseLocationEvent

internal class OnUseLocationClickedReference(private val receiver: CollectionPointSelectionViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver
        viewModel.analytics.trackUseLocationClicked()
        viewModel.locationRequests.tryEmit(UseLocationEvent)
    }
}
