package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelected
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.norvotec.model.address.CollectionPoint

/**
 * The screen's onCollectionPointSelected (one argument); invoking it wraps the point in
 * CollectionPointSelected.
 */
internal class OnCollectionPointClickedReference(private val receiver: CollectionPointSelectionViewModel) : Function1<CollectionPoint, Unit> {
    /**
     * This uses the same addressSelections flow as back presses, and the tryEmit result is
     * ignored.
     */
    override fun invoke(p0: CollectionPoint) {
        receiver.addressSelections.tryEmit(CollectionPointSelected(p0))
    }
}
