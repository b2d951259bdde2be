/*
 * Recomposes one of two header composables from stored arguments. Kind 0 draws
 * HomeComposables2.SearchBar, and any other kind draws HomeComposables2.ActionButton, each with
 * the same label and two callbacks.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class HomeHeaderComposable(
    private val label: String,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 0) {
            // The caller's force argument is ignored. The callee receives the stored flags, with
            // their lowest bit set and passed through updateChangedFlags.
            val changed = updateChangedFlags(changedFlags or 1)
            HomeComposables2.SearchBar(
                this.label,
                this.onFirstClick,
                this.onSecondClick as LaunchAction,
                composer,
                changed,
            )
        } else {
            val changed = updateChangedFlags(changedFlags or 1)
            HomeComposables2.ActionButton(
                this.label,
                this.onFirstClick,
                this.onSecondClick,
                composer,
                changed,
            )
        }
    }
}
