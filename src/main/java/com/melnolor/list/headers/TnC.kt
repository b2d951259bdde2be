/*
 * Draws the caller's terms and conditions text as a small body-style line, padded 16dp at the
 * sides and 8dp above and below.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The terms and conditions line under the product list headers.
 */
@Composable
fun TnC(metadataTnC: String) {
    Text(
        metadataTnC,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodySmall,
    )
}
