package com.melnolor.list.taskBar

/** Checked-change callback of [TaskBarComposables.GridViewToggleButton]; ignores the new value and calls [onClick]. */
internal class GridViewToggleOnCheckedChange(private val onClick: () -> Unit) :
    (Boolean) -> Unit {
    /**
     * The checked value is discarded, so every change calls onClick the same way.
     */
    override fun invoke(checked: Boolean) = onClick()
}
