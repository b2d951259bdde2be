/*
 * Label chip wrapped in AppTheme, so the MaterialTheme colours and typography read inside come
 * from that theme. It lays its icons and text out in one centred row.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import com.melnolor.compose.composables.AppTheme

// Rounded pill holding an optional video icon, an arrow icon and the given text.
@Composable
fun ProductDetailContent(text: String, showIcon: Boolean) {
    AppTheme {
        Surface(
            shape = RoundedCornerShape(8),
            color = MaterialTheme.colorScheme.background,
        ) {
            // Each child is separated by 8dp and the group is centred. With showIcon false only
            // two children remain, and the spacing stays even.
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.CenterHorizontally,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showIcon) Icon(
                    painter = painterResource(R.drawable.ic_video),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
                Icon(
                    painter = painterResource(R.drawable.arrow_up_small),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
                // No explicit colour is given, so the text takes the Surface's content colour,
                // which is derived from the background colour.
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
