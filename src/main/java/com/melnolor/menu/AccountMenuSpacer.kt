/*
 * Draws a full-width 24dp gap filled with the theme background colour, then emits a keyline after
 * it.
 */
package com.melnolor.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.Keyline

@Composable
internal fun AccountMenuSpacer() {
    // Background comes last in the chain, so it fills the area already sized to 24dp by full
    // width.
    Spacer(modifier = Modifier
        .height(24.dp)
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background))
    Keyline()
}
