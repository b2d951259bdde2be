/*
 * Draws one navigation entry as a white circle with the entry's remote image centred on it and a
 * short caption below, and reports the entry through onItemClick when tapped. The outer column and
 * the inner circle share one MutableInteractionSource, so the circle's ripple shows whichever part
 * is pressed. The preview builds a sample entry inside the project's preview wrapper.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.themes.typographyExt
import com.melnolor.list.navigations.NavigationItem

@Composable
fun CircleNavigationItem(
    productNavigation: NavigationItem,
    onItemClick: (NavigationItem) -> Unit
) {
    // Remembered so the same source survives recomposition; both clickables below emit into it,
    // and the ripple on the circle reacts to presses from either.
    val source = remember { MutableInteractionSource() }
    // Tapping the caption or spacing fires here with no indication of its own; the shared source
    // lets the circle's ripple stand in for it.
    Column(
        modifier =
        Modifier
            .clickable(
                interactionSource = source,
                indication = null,
                enabled = true,
                onClick = { onItemClick(productNavigation) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping before clickable keeps the ripple inside the circle. A tap on the circle is
        // handled here rather than by the outer column, so onItemClick fires once.
        Box(
            modifier =
            Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = source,
                    indication =
                    ripple(
                        color = MaterialTheme.colorScheme.primary
                    )
                ) { onItemClick(productNavigation) }
        ) {
            // The fixed 72dp canvas gives the box its size, and the 48dp image is centred inside
            // it.
            Canvas(modifier = Modifier.size(72.dp)) {
                drawCircle(color = Color.White)
            }
            Image(
                painter =
                rememberAsyncImagePainter(
                    model = productNavigation.imageUrl,
                    contentScale = ContentScale.Crop
                ),
                contentDescription = productNavigation.title,
                modifier =
                Modifier
                    .align(Alignment.Center)
                    .size(48.dp)
            )
        }
        // The 8dp padding sits inside the 42dp height, leaving 34dp for at most two lines. The
        // 92dp width is wider than the circle, so captions may overhang it.
        Text(
            modifier =
            Modifier
                .height(42.dp)
                .padding(top = 8.dp)
                .width(92.dp),
            text = productNavigation.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typographyExt.pdp.subOnList,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Preview
@Composable
private fun CircleNavigationItemPreview() {
    val item = NavigationItem(
        href = "au/test-href",
        title = "Mobile Phones",
        imageUrl = "https://assets.shop.example/files/external/Apple/KHIPSE364MID_1.jpg?auto=webp&canvas=1200%2C800&fit=bounds&height=800&quality=75&width=1200"
    )
    PreviewWrapper {
        // The empty trailing lambda ignores clicks in the preview.
        CircleNavigationItem(productNavigation = item) {}
    }
}
