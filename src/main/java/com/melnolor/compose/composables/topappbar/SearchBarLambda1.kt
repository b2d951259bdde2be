/*
 * Renders SearchBar prefilled with the text "tv unit", a modifier built from Modifier and the
 * value 350f through l1_2.s, and a click handler that does nothing.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.foundation.layout.l1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val SearchBarLambda1: @Composable () -> Unit = {
    SearchBar(
        modifier = l1_2.s(Modifier, 350f),
        prefilledText = "tv unit",
        onClick = SearchBarLambda1Inner,
    )
}
