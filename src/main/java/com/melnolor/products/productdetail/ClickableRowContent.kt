/*
 * Draws an optional "play all videos" row. When showRow is true, it draws a surface-variant band
 * at least 48dp tall with a video icon and a label, and a tap passes the item list and adapter to
 * the pager view's playAllVideos. When showRow is false, nothing is emitted.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun ClickableRowContent(showRow: Boolean, items: List<*>, pagerView: ProductDetailImagePagerView, state: ProductMediaAdapter) {
    // With showRow false, the composable emits no node, so it takes no space in its parent.
    if (showRow) {
        // spacedBy with CenterHorizontally keeps 12dp between the icon and the label and centres
        // the pair. The icon reuses the label string as its content description.
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
                .clickable {
                    pagerView.playAllVideos(items, state)
                },
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_video),
                    contentDescription = stringResource(R.string.play_all_videos),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = stringResource(R.string.play_all_videos),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                )
            },
        )
    }
}
