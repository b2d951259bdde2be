/*
 * Adapts a MediatorLiveData source callback into a visibility recalculation that writes into the
 * given mediator. Types 0 and 1 recompute the checkpoint list's visibility, and every other type
 * recomputes the empty state's. The changed value itself is ignored.
 */
package com.melnolor.orderhistory.track

import androidx.lifecycle.MediatorLiveData

class TrackItemMediatorUpdater(
    val viewModel: TrackItemViewModel,
    val mediator: MediatorLiveData<Int>,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> viewModel.updateItemsVisibility(mediator)
            1 -> viewModel.updateItemsVisibility(mediator)
            2 -> viewModel.updateNoItemsVisibility(mediator)
            else -> viewModel.updateNoItemsVisibility(mediator)
        }
    }
}
