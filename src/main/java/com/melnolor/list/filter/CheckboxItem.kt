/*
 * Holds the data for one checkbox row. FilterContentLambda type 0 draws each such item through
 * FilterIconRow.
 */
package com.melnolor.list.filter

import kotlin.jvm.functions.Function0

data class CheckboxItem(
    val uiKey: String,
    val title: String?,
    val checked: Boolean,
    val icon: IconSpec?,
    val onClicked: Function0<Unit>
)
