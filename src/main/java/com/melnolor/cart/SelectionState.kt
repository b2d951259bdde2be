/*
 * One selectable option: HTML title, selected flag and click handler.
 */
package com.melnolor.cart

data class SelectionState(
    val titleHtml: String,
    val selected: Boolean,
    val onClick: () -> Unit
)
