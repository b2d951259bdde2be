/*
 * One checkable option row, whose value may be null and whose callback takes no arguments.
 */
package com.melnolor.list.filter

data class SingleChoiceItem(
    val uiKey: String,
    val title: String,
    val value: String?,
    val checked: Boolean,
    val onClicked: () -> Unit
)
