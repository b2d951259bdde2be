/*
 * Lazy-list item content for the product list that adds a fixed 10 dp vertical gap between its
 * neighbours.
 */
package com.melnolor.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ProductListContentLambda2 {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        Spacer(modifier = Modifier.height(10.dp))
    }
}
