/*
 * Renders a scrolling list of navigation entries below a title, with the layout chosen by the
 * state's navigation type. For the column type, the width measured by BoxWithConstraints decides
 * how many equal cells fit in a row. Items are then sliced into rows by index, and short rows are
 * padded with spacers. For the circle type, each item gets its own clickable row with a round
 * image and a one-line title. The caller's onItemClick is handed down to every row.
 */
package com.melnolor.list.navigations

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melnolor.compose.PreviewWrapper
import com.melnolor.list.headers.ColumnNavigationItem
import com.norvotec.refactormodel.ProductNavigationType
import kotlin.math.ceil
import kotlin.math.floor

/*
* This navigation list composable shows a title header followed by the items,
* laid out either as column navigation rows or as circle navigation rows.
*
* Column and Circle Navigation are in the same lazy column scrolling but looks different.
*/
@Composable
fun NavigationList(
    state: NavigationListState,
    modifier: Modifier = Modifier,
    onItemClick: (NavigationItem) -> Unit,
) {
    BoxWithConstraints(modifier) {
        // maxWidth is the incoming constraint width, read here so the column count is known before
        // any rows are emitted.
        val totalWidth = maxWidth
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Text(
                    text = state.title,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.headlineSmall
                )
            }

            when (state.type) {
                /* Deciding which type of navigation should render */
                ProductNavigationType.COLUMN -> {
                    // Dividing Dp by Dp gives a Float: 360dp / 160dp is 2.25, which floors to 2
                    // columns. Any width under 160dp floors to 0, so coerceAtLeast(1) keeps one
                    // column and prevents a division by zero on the next line.
                    val numOfCols = floor(totalWidth / COLUMN_NAV_MAX_WIDTH_DP.dp).toInt().coerceAtLeast(1)
                    // Rounds up so a partial row still gets shown: 5 items over 2 columns is 2.5,
                    // giving 3 rows. An empty list gives 0 rows, leaving only the title.
                    val rowCount = ceil(state.items.size / numOfCols.toFloat()).toInt()
                    items(rowCount) { rowPosition ->
                        val startPosition = rowPosition * numOfCols
                        // Clamps the last slice to the list end: with 5 items and 2 columns, row 2
                        // covers index 4 until 5.
                        val endPosition = (startPosition + numOfCols).coerceAtMost(state.items.size)
                        ColumnNavRow(
                            items = state.items.subList(startPosition, endPosition),
                            numColumn = numOfCols,
                            onItemClick = onItemClick
                        )
                    }
                }
                ProductNavigationType.CIRCLE -> {
                    items(state.items.size) { idx ->
                        CircleNavRow(item = state.items[idx], onItemClick = onItemClick)
                    }
                }
                /* Other types render nothing. */
                else -> {}
            }
        }
    }
}

private const val COLUMN_NAV_MAX_WIDTH_DP = 160

@Composable
private fun ColumnNavRow(
    items: Collection<NavigationItem>,
    numColumn: Int,
    onItemClick: (NavigationItem) -> Unit
) {
    // Throws IllegalStateException if a slice is wider than the column count. The slicing in
    // NavigationList never produces one.
    check(items.size <= numColumn) { "The number of items given in a row must not be greater than the number of columns" }
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items and spacers share this weight, so every cell gets an equal share of the row width.
        val modifier = Modifier.weight(1f)
        items.forEach { item ->
            ColumnNavigationItem(item = item, modifier = modifier, onItemClick = onItemClick)
        }

        // Pads a short final row: 1 item in 2 columns adds 1 spacer, so the lone item stays half
        // width instead of stretching.
        val spacerCount = numColumn - items.size
        repeat(spacerCount) {
            Spacer(modifier = modifier)
        }
    }
}

@Composable
private fun CircleNavRow(
    item: NavigationItem,
    onItemClick: (NavigationItem) -> Unit
) = Row(
    modifier = Modifier.clickable { onItemClick(item) }.padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Puts a white circle behind the image. The image is 42dp, and its 8dp padding leaves 26dp for
    // the picture.
    Surface(
        shape = CircleShape,
        color = Color.White
    ) {
        Image(
            modifier = Modifier.size(42.dp).padding(8.dp),
            painter = rememberAsyncImagePainter(
                model = item.imageUrl,
                contentScale = ContentScale.Crop
            ),
            contentDescription = null
        )
    }
    // Weight gives the title whatever width the circle leaves, and the single unwrapped line ends
    // in an ellipsis when too long.
    Text(
        modifier = Modifier.weight(1f).padding(8.dp),
        text = item.title,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Renders the list once for each state supplied by ParameterProvider, with clicks ignored.
 */
@Preview
@Composable
private fun NavigationListContentsPreview(
    @PreviewParameter(ParameterProvider::class)
    state: NavigationListState
) {
    PreviewWrapper {
        NavigationList(state = state, onItemClick = {})
    }
}
