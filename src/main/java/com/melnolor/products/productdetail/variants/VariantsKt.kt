/*
 * Draws a horizontally scrolling variant picker from a HorizontalVariantsState. HorizontalVariants
 * shows a title line with the selected variant's label, then a LazyRow of VariantItem cells. Each
 * cell reports its list position through onSelect. Nothing here changes which variant is selected,
 * so the caller must supply a new state for a pick to show. Each cell shows an image, a blank
 * spacer or a text label, and below it VariantAvailability draws the availability line. The row
 * opens at the selected item and jumps back to the start whenever every item fits on screen.
 */
package com.melnolor.products.productdetail.variants

import com.melnolor.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melnolor.products.productdetail.product.AvailabilityHidden
import com.melnolor.products.productdetail.product.AvailabilityLabel
import com.melnolor.products.productdetail.product.AvailabilityUnavailable
import com.melnolor.products.productdetail.product.HorizontalVariantsState
import com.melnolor.products.productdetail.product.VariantOption

@Composable
fun HorizontalVariants(
    state: HorizontalVariantsState,
    onSelect: (Int) -> Unit,
) {
    // A negative selectedIndex, such as -1, opens the row at item 0 instead of an invalid index.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = state.selectedIndex.coerceAtLeast(0))
    // True when every item of the row fits inside the viewport.
    val isFullyVisible by remember {
        // All three checks must hold: every item is laid out, the first starts at or after the
        // viewport start, and the last ends at or before the viewport end. With a 0..400 viewport
        // and items of width 80 at offsets 12, 100 and 188, the last ends at 268, so the result is
        // true. Because of derivedStateOf, readers see a change only when this Boolean flips, not
        // on every scroll frame.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.size == listState.layoutInfo.totalItemsCount &&
                listState.layoutInfo.viewportStartOffset <= (
                    listState.layoutInfo.visibleItemsInfo.firstOrNull()?.offset ?: 0
                ) &&
                listState.layoutInfo.viewportEndOffset >= (
                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { it.offset + it.size } ?: 0
                )
        }
    }
    // This is keyed only on isFullyVisible, so it reruns when the fit changes, not when
    // selectedIndex alone changes. When the row fits it is pinned at item 0; otherwise the
    // selected item is brought to the front.
    LaunchedEffect(isFullyVisible) {
        if (isFullyVisible) {
            listState.scrollToItem(0)
        } else {
            listState.scrollToItem(state.selectedIndex.coerceAtLeast(0))
        }
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val currentVariant = state.variants.firstOrNull { it.isSelected }
        // Uses the first variant flagged isSelected; when none is flagged, the bold part of the
        // label is empty.
        VariantLabel(
            title = state.title,
            text = currentVariant?.label.orEmpty(),
            modifier = Modifier.padding(horizontal = 12.dp),
        )
        // Tallest variant image, used so that all items share the same image height.
        val maxItemHeight =
            state.variants
                .maxOfOrNull { it.image?.dimensions?.height ?: 0 }
                ?.takeIf { it > 0 }
                ?.dp
        // For image heights 120, 0 and none, maxItemHeight is 120.dp. When all heights are zero or
        // missing it is null and cells keep their natural height. The raw height number is used
        // directly as dp.
        LazyRow(
            modifier = Modifier.testTag("TEST_HORIZONTAL_VARIANT_LIST"),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // i is the position in state.variants, which is the value onSelect receives.
            itemsIndexed(state.variants) { i, variant ->
                VariantItem(
                    variant = variant,
                    maxItemHeight = maxItemHeight,
                    action = { onSelect(i) },
                )
            }
        }
    }
}

@Composable
fun VariantItem(
    variant: VariantOption,
    maxItemHeight: Dp?,
    action: () -> Unit,
) {
    // Despite its name, this holds the variant's isSelected Boolean.
    val selectedIndex = variant.isSelected
    // Unavailable is checked first, so a selected but unavailable variant gets the plain
    // background while still getting the primary border.
    val backgroundColor =
        when {
            variant.isUnavailable -> MaterialTheme.colorScheme.background
            selectedIndex -> MaterialTheme.colorScheme.surfaceVariant
            else -> MaterialTheme.colorScheme.surface
        }
    val borderColor =
        when {
            selectedIndex -> MaterialTheme.colorScheme.primary
            else -> MaterialTheme.colorScheme.outline
        }
    // Selected or unavailable cells get a 2dp border; all others get 1dp.
    val borderWidth =
        if (variant.isUnavailable || selectedIndex) {
            2.dp
        } else {
            1.dp
        }
    val fontWeight =
        if (variant.isSelected) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }
    val itemShape = RoundedCornerShape(8.dp)
    // clip comes before background and selectable, so both the fill and the touch ripple follow
    // the rounded shape. The border is drawn on top. sizeIn sets an 80x64 minimum before padding,
    // so the padding sits inside that minimum.
    Column(
        modifier =
            Modifier
                .testTag("TEST_HORIZONTAL_VARIANT_ITEM")
                .clip(itemShape)
                .background(backgroundColor)
                .selectable(
                    selected = selectedIndex,
                    onClick = action,
                )
                .border(borderWidth, borderColor, itemShape)
                .sizeIn(minWidth = 80.dp, minHeight = 64.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val img = variant.image
        // There are three cases: an image, a spacer at the shared height when only other variants
        // have images, or the text label. The label text appears only in the last case.
        if (img != null) {
            val imageRequest =
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(img.url)
                    .apply {
                        // The local placeholder drawable is set only in inspection mode, such as
                        // Compose previews.
                        if (LocalInspectionMode.current) {
                            placeholder(R.drawable.search_placeholder1)
                        }
                    }.crossfade(true)
                    .build()
            // The variant label serves as the content description. With a shared height,
            // FillHeight lets the width follow each image's aspect ratio.
            AsyncImage(imageRequest,
                variant.label,
                modifier =
                    maxItemHeight?.let { Modifier.height(it) } ?: Modifier,
                contentScale = ContentScale.FillHeight)
        } else if (maxItemHeight != null) {
            // heightIn's first argument is the minimum, so an image-less cell is at least as tall
            // as the tallest image.
            Spacer(Modifier.heightIn(maxItemHeight))
        } else {
            Text(
                text = variant.label,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = fontWeight,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // The availability line is drawn under all three kinds of cell content.
        VariantAvailability(
            variant = variant,
        )
    }
}

@Composable
fun VariantAvailability(
    variant: VariantOption,
) {
    when (val availability = variant.availability) {
        is AvailabilityLabel -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The warning icon is drawn only when showIcon is set, with its content
                // description taken from a string resource.
                if (availability.showIcon) {
                    Image(
                        painterResource(id = R.drawable.ic_warning),
                        contentDescription = stringResource(R.string.variant_availability_icon),
                        modifier = Modifier.size(14.dp),
                    )
                }
                Text(
                    text = availability.text,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // A hidden availability draws nothing, so the cell ends after its image or label.
        AvailabilityHidden -> Unit
        // An unavailable variant shows the variant_unavailable string struck through.
        AvailabilityUnavailable -> {
            Text(
                text = stringResource(R.string.variant_unavailable),
                color = MaterialTheme.colorScheme.onSurface,
                textDecoration = TextDecoration.LineThrough,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun VariantLabel(
    title: String,
    text: String,
    modifier: Modifier,
) {
    Text(
        text =
            remember(title, text) {
                buildAnnotatedString {
                    append(title)
                    append(": ")
                    pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    append(text)
                    pop()
                }
            },
        modifier = modifier,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.bodySmall,
    )
}
