/*
 * Replays a TaskBar call from a captured modifier, view model, filter and grid-view flags and
 * callbacks, plus the original changed flags. Invoke ignores its own flags argument and forwards
 * the stored values with the composer it receives.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melnolor.list.ProductListViewModel

class TaskBarViewModelContent : Function2<Composer, Int, Unit> {

    val modifier: Modifier
    val viewModel: ProductListViewModel
    val isFilterActive: Boolean
    val onFilterClicked: Function0<Unit>
    val onGridViewToggleClicked: Function0<Unit>
    val isGridView: Boolean
    /**
     * Flags recorded by the original TaskBar call.
     */
    val updateFlags: Int

    constructor(
        modifier: Modifier,
        viewModel: ProductListViewModel,
        isFilterActive: Boolean,
        onFilterClicked: Function0<Unit>,
        onGridViewToggleClicked: Function0<Unit>,
        isGridView: Boolean,
        updateFlags: Int,
    ) {
        this.modifier = modifier
        this.viewModel = viewModel
        this.isFilterActive = isFilterActive
        this.onFilterClicked = onFilterClicked
        this.onGridViewToggleClicked = onGridViewToggleClicked
        this.isGridView = isGridView
        this.updateFlags = updateFlags
    }

    override fun invoke(composer: Composer, flags: Int) {
        // The six arguments share one flag word; bit 1 is set on it, then updateChangedFlags
        // adjusts it for the replayed call.
        val updatedFlags = updateChangedFlags(this.updateFlags or 1)
        TaskBar(
            this.modifier,
            this.viewModel,
            this.isFilterActive,
            this.onFilterClicked,
            this.onGridViewToggleClicked,
            this.isGridView,
            composer,
            updatedFlags,
        )
    }
}
