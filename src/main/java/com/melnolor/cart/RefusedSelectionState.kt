/*
 * Declined-option state: selection, click handler, savings flag and two refusal texts.
 */
package com.melnolor.cart

data class RefusedSelectionState(
    val selected: Boolean,
    val onClick: () -> Unit,
    val haveSaving: Boolean,
    val creditOnlyRefusedText: String,
    val refusedText: String,
)
