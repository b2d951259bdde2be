/*
 * Builds a Compose sheet for choosing an extended care option: a title bar with a close button, a
 * scrolling list, and terms text pinned below the list. The list opens with a grid of cover
 * illustrations and continues with one selectable row per option. Closing and selection are
 * reported only through callbacks. No selection state is kept here, so each row shows the
 * `selected` flag its option already carries, and the caller must pass new options to change the
 * highlight. The cover grid reads the width it is given to choose its column count, and a preview
 * renders the whole sheet at widths from a parameter provider.
 */
package com.melnolor.cart.care

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as MelnolorRadioButton
import com.melnolor.richtext.MelnolorRichText

import kotlin.math.ceil

/**
 * Selection hands back the option's id rather than its list index.
 */
@Composable
fun ExtendedCareOptions(
    covers: List<ExtendedCareCover>,
    options: List<ExtendedCareOption>,
    onCloseClicked: () -> Unit,
    onOptionSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ExtendedCareOptionsTitleBar(onCloseClicked = onCloseClicked)
        // weight(1f) gives the list only the height left over by the title bar and terms, so the
        // terms stay visible while the list scrolls. The interop connection lets this scrolling
        // cooperate with an enclosing View-based nested-scrolling parent.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .weight(1f)
        ) {
            // The whole cover grid is one lazy item, so it scrolls away as a block above the
            // options.
            item {
                CoverItemsContainer(covers)
            }
            // Rows are addressed by position with no stable keys.
            items(options.size) { index ->
                OptionItem(option = options[index], onSelected = onOptionSelected)
            }
        }
        Divider(color = MaterialTheme.colorScheme.surfaceVariant)
        // The terms come from a string resource as HTML and sit outside the LazyColumn.
        MelnolorRichText(
            html = stringResource(id = R.string.extended_care_tnc),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
    }
}

@Composable
private fun ExtendedCareOptionsTitleBar(onCloseClicked: () -> Unit) {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(onClick = onCloseClicked) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(id = R.string.close)
            )
        }
        Text(
            text = stringResource(id = R.string.extended_care),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
internal fun OptionItem(option: ExtendedCareOption, onSelected: (Int) -> Unit) {
    val selected = option.selected
    // The whole row is the click target. An option whose id is null still renders but ignores
    // clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .selectable(selected = selected, onClick = { option.id?.let(onSelected) })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null onClick leaves the radio button as a display only, so taps go to the row's
        // selectable handler and are not split between two targets.
        MelnolorRadioButton(selected = option.selected, onClick = null)
        Text(
            text = option.title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium
        )
        // The price text and its spacing appear only when priceInfo is present.
        option.priceInfo?.let {
            Text(
                text = it,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
internal fun CoverItemsContainer(covers: List<ExtendedCareCover>) {
    val itemGap = 16.dp
    // maxWidth below is the width left after the 16dp padding. Adding one gap to both sides of the
    // division allows for n columns having only n - 1 gaps between them. For example, 328dp gives
    // (328 + 16) / (104 + 16) = 2.87, which truncates to 2 columns.
    val columnMinWidth = 104.dp
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp)
    ) {
        // As many columns of at least columnMinWidth (plus gap) as fit, never fewer than one
        val columnCount = ((maxWidth + itemGap) / (columnMinWidth + itemGap)).toInt()
            .coerceAtLeast(1)
        // This is the number of rows, rounded up. For example, 7 covers in 3 columns give
        // ceil(2.33) = 3 rows.
        val itemsInOneLineCount = ceil(covers.size.toFloat() / columnCount).toInt()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            for (i in 0 until itemsInOneLineCount) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Only the last row can be short. With 7 covers in 3 columns, row 2 gets
                    // min(3, 7 - 6) = 1 item, and because each item is weighted, that item takes
                    // the row's width on its own.
                    val count = minOf(columnCount, covers.size - (i * columnCount))

                    for (j in 0 until count) {
                        CoverItem(
                            modifier = Modifier.weight(1f),
                            cover = covers[(i * columnCount) + j]
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CoverItem(modifier: Modifier, cover: ExtendedCareCover) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picture is fixed at 60dp and has no content description, so accessibility services
        // read only the title below it.
        Image(
            painter = painterResource(id = cover.drawable), contentDescription = null, Modifier.size(60.dp)
        )
        // Both title and drawable are resource ids resolved here.
        Text(
            text = stringResource(id = cover.title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Preview
@Composable
private fun ExtendedCareOptionPreview(
    @PreviewParameter(provider = ParameterProvider::class) state: PreviewState
) {
    PreviewWrapper {
        // The maximum width follows the preview state, so different states show different column
        // counts in the cover grid. The height is capped so the list has a bounded space to scroll
        // in.
        Box(
            modifier = Modifier
                .sizeIn(maxWidth = state.screenSize, maxHeight = 600.dp)
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.TopStart
        ) {
            ExtendedCareOptions(
                covers = state.covers,
                options = state.options,
                onCloseClicked = {},
                onOptionSelected = {}
            )
        }
    }
}
