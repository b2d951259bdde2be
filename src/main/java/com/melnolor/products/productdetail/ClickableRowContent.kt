package com.melnolor.products.productdetail

import com.melnolor.R
import Q4.p0_2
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
import androidx.work.impl.model.f_2

@Composable
fun ClickableRowContent(showRow: Boolean, items: List<*>, pagerView: ProductDetailImagePagerView, state: ProductMediaAdapter) {
    // When showRow is false nothing is emitted, so the row takes no height at all.
    if (showRow) {
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .background(MaterialTheme.colorScheme.r, RectangleShape)
                .clickable {
                    // Each tap calls playAllVideos again with the items and adapter this
                    // composable was given.
                    pagerView.playAllVideos(items, state)
                },
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Icon(
                    painter = f_2.O(R.drawable.ic_video),
                    contentDescription = p0_2.U(R.string.play_all_videos),
                    tint = MaterialTheme.colorScheme.q,
                )
                Text(
                    text = p0_2.U(R.string.play_all_videos),
                    color = MaterialTheme.colorScheme.q,
                    style = o6.f_2.c().c,
                )
            },
        )
    }
}
