package com.melnolor.list.taskBar

/** Click callback of [TaskBarComposables.FilterButton]; forwards to [onClick]. */
internal class FilterButtonOnClick(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Takes no arguments and returns whatever onClick returns, which is Unit.
     */
    override fun invoke() = onClick()
}
