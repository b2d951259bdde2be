package com.melnolor.products.productdetail

import com.melnolor.R
import Q4.p0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import q.i_2

// Rounded pill holding an optional video icon, an arrow icon and the given text.
@Composable
fun ProductDetailContent(text: String, showIcon: Boolean) {
    p0_2.a {
        Surface(
            shape = i_2.a(8),
            color = MaterialTheme.colorScheme.n,
        ) {
            // With the video icon the pill is 8+18+8+18+8+8 = 68dp wide plus the text; without it,
            // 8+18+8+8 = 42dp plus the text.
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.CenterHorizontally,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // spacedBy places 8dp only between children that are present, so hiding the video
                // icon leaves no empty gap.
                if (showIcon) Icon(
                    painter = f_2.O(R.drawable.ic_video),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.q,
                )
                // The arrow icon and the text always render, whatever showIcon is.
                Icon(
                    painter = f_2.O(R.drawable.arrow_up_small),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.q,
                )
                Text(
                    text = text,
                    style = MaterialTheme.typography.l,
                )
            }
        }
    }
}
