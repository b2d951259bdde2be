package com.melnolor.list.taskBar

/** Click callback of [TaskBarComposables.KfTaskBarFilter]; reports the inverted filter state. */
internal class KfTaskBarFilterCheckClick(
    private val onCheckKfFilter: (Boolean) -> Unit,
    private val hasKfFilterApplied: Boolean
) : () -> Unit {
    /**
     * Sends the negation of the captured value, so each click asks for the opposite state.
     */
    override fun invoke() = onCheckKfFilter(!this.hasKfFilterApplied)
}
