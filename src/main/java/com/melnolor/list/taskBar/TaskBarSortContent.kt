/*
 * Replays a TaskBarContent call from captured arguments as a Compose content lambda that can be
 * invoked again with only a composer. The constructor stores all eleven values and both
 * changed-flag words. Invoke forwards them, passing only the composer it is handed.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Every field is read only by invoke.
 */
class TaskBarSortContent : Function2<Composer, Int, Unit> {

    val modifier: Modifier
    val kfFilterChecked: Boolean
    val isLoading: Boolean
    val onCheckKfFilter: Function1<Boolean, Unit>
    val onSetSortOrder: Function1<ProductListSortOrder, Unit>
    val isGridView: Boolean
    val isFilterActive: Boolean
    val isSortActive: Boolean
    val onFilterClicked: Function0<Unit>
    val onGridViewToggleClicked: Function0<Unit>
    val showBadge: Boolean
    /**
     * Changed-flag words from the original call. Compose packs per-parameter bits into Ints, so
     * eleven parameters need two words.
     */
    val updateFlags: Int
    val updateFlags1: Int

    constructor(
        modifier: Modifier,
        kfFilterChecked: Boolean,
        isLoading: Boolean,
        onCheckKfFilter: Function1<Boolean, Unit>,
        onSetSortOrder: Function1<ProductListSortOrder, Unit>,
        isGridView: Boolean,
        isFilterActive: Boolean,
        isSortActive: Boolean,
        onFilterClicked: Function0<Unit>,
        onGridViewToggleClicked: Function0<Unit>,
        showBadge: Boolean,
        updateFlags: Int,
        updateFlags1: Int,
    ) {
        this.modifier = modifier
        this.kfFilterChecked = kfFilterChecked
        this.isLoading = isLoading
        this.onCheckKfFilter = onCheckKfFilter
        this.onSetSortOrder = onSetSortOrder
        this.isGridView = isGridView
        this.isFilterActive = isFilterActive
        this.isSortActive = isSortActive
        this.onFilterClicked = onFilterClicked
        this.onGridViewToggleClicked = onGridViewToggleClicked
        this.showBadge = showBadge
        this.updateFlags = updateFlags
        this.updateFlags1 = updateFlags1
    }

    /**
     * The incoming flags are ignored; all arguments and flags come from the fields.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 1 is set only on the first word, and both words then go through updateChangedFlags
        // before TaskBarContent sees them.
        val updatedFlags = updateChangedFlags(this.updateFlags or 1)
        val otherFlags1 = updateChangedFlags(this.updateFlags1)
        TaskBarContent(
            this.modifier,
            this.kfFilterChecked,
            this.isLoading,
            this.onCheckKfFilter,
            this.onSetSortOrder,
            this.isGridView,
            this.isFilterActive,
            this.isSortActive,
            this.onFilterClicked,
            this.onGridViewToggleClicked,
            this.showBadge,
            composer,
            updatedFlags,
            otherFlags1,
        )
    }
}
