package com.melnolor.input

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize

/**
 * Stores a field's position (kind 0, from its [LayoutCoordinates]) or its size
 * (any other kind, from an [IntSize]) in its [FieldErrorState].
 */
class ErrorStateCallback(
    val state: FieldErrorState,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 0 requires LayoutCoordinates and other kinds an IntSize, so any other argument
            // type throws ClassCastException.
            0 -> state.position = (p1 as LayoutCoordinates).positionInRoot()
            else -> state.size = p1 as IntSize
        }
    }
}
