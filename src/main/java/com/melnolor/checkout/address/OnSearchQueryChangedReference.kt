package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnSearchQueryChangedReference(
    receiver: CollectionPointSelectionViewModel,
) : FunctionReferenceImpl(
        1,
        receiver,
        CollectionPointSelectionViewModel::class.java,
        "onSearchQueryChanged",
        "onSearchQueryChanged(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Unit> {
    /**
     * Assigns the value rather than emitting an event, so each change overwrites the previous
     * query and only the latest is kept.
     */
    override fun invoke(p0: String) {
        (receiver as CollectionPointSelectionViewModel).searchQuery.value = p0
    }
}
