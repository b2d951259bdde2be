/*
 * Wraps a collection-point selection view model as a checkout state, with a short toString that
 * names it.
 */
package com.melnolor.checkout

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel

data class CollectionPointSelectionState(val viewModel: CollectionPointSelectionViewModel) : CheckoutState {
    override fun toString(): String = "CollectionPointSelection(vm=$viewModel)"
}
