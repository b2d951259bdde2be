/*
 * Lazy-list item content that shows a circular progress indicator centred in a full-width row.
 */
package com.melnolor.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal object ProductListContentLambda3 {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // with(item) puts LazyItemScope in reach so that fillParentMaxWidth can stretch the box to
        // the list's width. Padding comes before background, so the 8 dp top gap is left
        // unpainted.
        Box(modifier = with(item) { Modifier.padding(top = 8.dp).background(MaterialTheme.colorScheme.background, RectangleShape).fillParentMaxWidth() }, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
