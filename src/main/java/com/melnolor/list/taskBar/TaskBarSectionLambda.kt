/*
 * Carries a modifier, a callback, an enabled flag and change flags, and when invoked with a
 * composer calls either TaskBarComponents.KfFilterToggle or SortOrderSelector with them. Because
 * the primary constructor is private, variant comes only from the two public constructors: the
 * sort constructor sets 1 and the filter constructor sets 0.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.j_2
import androidx.compose.ui.Modifier

/**
 * Recompose callback shared by the filter toggle and the sort selector; [variant] selects which one.
 */
class TaskBarSectionLambda private constructor(
    val variant: Int,
    val modifier: Modifier,
    val onSelectedChanged: Function1<*, Unit>,
    val enabled: Boolean,
    val changed: Int
) : (j_2, Int) -> Unit {

    constructor(modifier: Modifier, onSetSortOrder: (ProductListSortOrder) -> Unit, enabled: Boolean, changed: Int) :
        this(1, modifier, onSetSortOrder, enabled, changed)

    constructor(enabled: Boolean, onCheckKfFilter: (Boolean) -> Unit, modifier: Modifier, changed: Int) :
        this(0, modifier, onCheckKfFilter, enabled, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, recomposeFlags: Int) {
        when (variant) {
            0 -> {
                val onCheckKfFilter = onSelectedChanged as (Boolean) -> Unit
                // The stored changed value, not recomposeFlags, is passed on after bit 0 is set
                // and u.J is applied; for example, 4 becomes 5 before u.J.
                val flags = androidx.compose.runtime.u.J(changed or 1)
                TaskBarComponents.KfFilterToggle(flags, composer, modifier, onCheckKfFilter, enabled)
            }
            else -> {
                val onSetSortOrder = onSelectedChanged as (ProductListSortOrder) -> Unit
                TaskBarComponents.SortOrderSelector(
                    androidx.compose.runtime.u.J(changed or 1), composer, modifier,
                    onSetSortOrder, enabled
                )
            }
        }
    }
}
