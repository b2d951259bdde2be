/*
 * Adapts the view model into a String callback that writes each new search text into query.value,
 * replacing the previous text.
 */
package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel

internal class OnSearchQueryChangedReference(private val receiver: CollectionPointSelectionViewModel) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.query.value = p0
    }
}
