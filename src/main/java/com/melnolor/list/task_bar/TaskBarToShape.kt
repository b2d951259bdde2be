/*
 * Draws a thin, shadowed, full-width strip whose top corners are rounded by a radius chosen per
 * store, with a height of half that radius.
 */
package com.melnolor.list.task_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.melnolor.common.Store
import com.melnolor.common.StoreConfig

@Composable
internal fun TaskBarTopShape() {
    // The when is used as a value, so it must cover every Store value; AU gets 16 dp and DA gets
    // square corners.
    val topRadius = when (StoreConfig.STORE) {
        Store.AU -> 16.dp
        Store.DA -> 0.dp
    }
    Box(
        modifier = Modifier
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(
                    topStart = topRadius,
                    topEnd = topRadius,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            )
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 1.dp)
            .fillMaxWidth()
            .height(topRadius / 2),
    )
}
