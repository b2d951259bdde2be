/*
 * Passes the semantics receiver and the gridView string to n_2.m, which is the only thing invoke
 * does.
 */
package com.melnolor.list.taskBar

import androidx.compose.ui.semantics.p_2

/** Semantics of [TaskBarComposables.GridViewToggleButton], labelled with [gridView]. */
internal class GridViewToggleSemantics(private val gridView: String) : (p_2) -> Unit {
    override fun invoke(semantics: p_2) {
        androidx.compose.ui.semantics.n_2.m(semantics, gridView)
    }
}
