/*
 * Shows a list title in the headlineSmall style, with 16dp padding at the start, end and bottom
 * and none on top.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ProductListTitle(title: String) {
    Text(title, modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp), style = MaterialTheme.typography.headlineSmall)
}
