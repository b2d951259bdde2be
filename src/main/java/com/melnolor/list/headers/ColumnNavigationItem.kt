package com.melnolor.list.headers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melnolor.compose.PreviewWrapper
import com.melnolor.list.navigations.NavigationItem

/** The image width/height ratio for [ColumnNavigationItem]. */
private const val COLUMN_NAV_IMAGE_WIDTH_HEIGHT_RATIO = 1.625f

/**
 * A composable that represents a single [NavigationItem] in a column.
 *
 * @param item a nav item to be represented.
 * @param modifier a modifier for the item.
 * @param onItemClick a callback that will be called when an item is clicked.
 */
@Composable
fun ColumnNavigationItem(
    item: NavigationItem,
    modifier: Modifier = Modifier,
    onItemClick: (NavigationItem) -> Unit,
) = Surface(
    modifier = Modifier
        .clip(RoundedCornerShape(4.dp))
        .clickable { onItemClick(item) }
        .then(modifier),
    shadowElevation = 4.dp,
) {
    // Image and title are both centred horizontally.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The 4dp padding insets the image from the surface edges, so the image gets the item
        // width minus 8dp.
        Box(modifier = Modifier.padding(4.dp)) {
            // Width fills the padded box and height follows the ratio, so a 130dp width gives an
            // 80dp image (130 / 1.625). Fit keeps the whole image visible inside that area and
            // leaves empty space when the image's own ratio differs.
            Image(
                painter = rememberAsyncImagePainter(model = item.imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(COLUMN_NAV_IMAGE_WIDTH_HEIGHT_RATIO),
                contentScale = ContentScale.Fit,
            )
        }
        Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
fun ColumnNavigationItemPreview() {
    PreviewWrapper {
    }
}
