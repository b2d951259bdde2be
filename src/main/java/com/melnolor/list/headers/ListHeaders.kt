/*
 * Compose pieces for list headers. One is a titled horizontal strip of navigation items with a
 * view-all button, where the list type picks a circle look or E0_2.m for every item. The others
 * are a plain section title and a horizontal strip of clickable banner images. Data comes in as
 * state or lists, and taps leave only through the callbacks, which receive the tapped item, or the
 * banner with its index.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.E0_2
import buttons.KoganTextButton
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.melnolor.R
import com.melnolor.browse.BrowseActionLambda
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.norvotec.refactormodel.RestBanner
import app.navigation.NavigationItem
import app.navigation.NavigationListState
import com.melnolor.compose.composables.appTheme

/**
 * Draws nothing, not even the title row, when there are no items. Otherwise it shows a header row
 * over a LazyRow that builds items by index.
 */
@Composable
internal fun productNavigationBanner(
    state: NavigationListState,
    onViewAllClick: BrowseActionLambda,
    onItemClick: (navigation: NavigationItem) -> Unit,
) {
    if (state.items.isEmpty()) return

    val horizontalPadding: Dp = dimensionResource(R.dimen.spacing_horizontal)
    Column(
        modifier= Modifier
            .testTag("test_tag_product_list_navigation_banner"),
    ) {
        Row {
            Text(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .align(Alignment.CenterVertically),
                text = state.title,
                style = MaterialTheme.typography.titleMedium,
            )
            // The weighted spacer takes all the width that is left, which pushes the button to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            KoganTextButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.all_all_caps),
                style = MelnolorTextButtonType.Primary,
                textStyle = MaterialTheme.typography.bodyMedium,
                onClick = onViewAllClick
            )
        }

        // The 12dp content padding applies on every side of the strip, and items sit 4dp apart.
        LazyRow(
            modifier = Modifier.padding(bottom = 8f.dp),
            contentPadding = PaddingValues(12f.dp),
            horizontalArrangement = Arrangement.spacedBy(4f.dp),
        ) {
            items(
                count = state.items.size,
            ) {
                val item = state.items[it]
                // The look is chosen once for the whole list from state.type, not per item.
                when(state.type) {
                    NavigationListState.Type.CIRCLE -> CircleNavigationItem(
                        productNavigation = item,
                        onItemClick = onItemClick,
                    )
                    // NORMAL items get a fixed 145dp width and the same click callback.
                    NavigationListState.Type.NORMAL -> E0_2.m(
                        item,
                        Modifier.width(145f.dp),
                        onItemClick,
                    )
                }
            }
        }
    }
}

/**
 * Shows a 72dp light-gray circle with a 48dp image in the centre and a label of up to two lines
 * below it. Both the column and the circle report taps through onItemClick.
 */
@Composable
internal fun CircleNavigationItem(
    productNavigation: NavigationItem,
    onItemClick: (navigation: NavigationItem) -> Unit,
) {
    // Both clickables share one interaction source, so the circle's ripple also shows for clicks on the label
    val interactionSource = remember { MutableInteractionSource() }
    // With no indication of its own, the column shows no ripple. Taps on the label and the space
    // around it land here, while the circle's Box has its own clickable.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                onItemClick.invoke(productNavigation)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(color = MaterialTheme.colorScheme.primary),
                ) {
                    onItemClick.invoke(productNavigation)
                },
        ) {
            // The canvas gives the Box its 72dp size, and the image is centred on top of it.
            Canvas(modifier = Modifier.size(72f.dp)) {
                drawCircle(color = Color.LightGray)
            }
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48f.dp),
                painter = rememberAsyncImagePainter(
                    model = productNavigation.imageUrl,
                    contentScale = ContentScale.Crop,
                ),
                contentDescription = productNavigation.title,
            )
        }
        // The height is set before the padding, so the 42dp includes the 8dp top gap and leaves
        // 34dp for text. The label is 92dp wide, wider than the 72dp circle, and text past two
        // lines ends in an ellipsis.
        Text(
            modifier = Modifier
                .height(42f.dp)
                .padding(top = 8f.dp)
                .width(92f.dp),
            text = productNavigation.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = appTheme().typography.label,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}


/**
 * Padded 16dp at the start, end and bottom, with no top padding.
 */
@Composable
internal fun sectionTitle(
    title: String,
) {
    Text(
        modifier = Modifier.padding(start = 16f.dp, top = 0f.dp, end = 16f.dp, bottom = 16f.dp),
        text = title,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Shows each banner as a clickable image in one horizontal strip. The index passed to
 * onBannerClicked is the banner's position in the list.
 */
@Composable
internal fun bannerRow(
    banners: List<RestBanner>,
    onBannerClicked: (Int, RestBanner) -> Unit
) {

    if (banners.isEmpty()) {
        // An empty list still emits an empty Box, not nothing.
        Box {}
    } else {
        val padding: Dp = dimensionResource(R.dimen.spacing_vertical)
        // Each banner gets this padding on both sides, so neighbours sit twice this distance
        // apart.
        val padding1: Dp = dimensionResource(R.dimen.spacing_horizontal)
        LazyRow(
            modifier = Modifier.padding(bottom = padding),
        ) {
            // Every banner goes into a single lazy item, so the whole list is composed together
            // instead of one banner at a time.
            item {
                banners.forEachIndexed { index, banner ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = padding1)
                            .clickable { onBannerClicked.invoke(index, banner) },
                    ) {
                        // AsyncImage sizes itself from its constraints and then the loaded image.
                        AsyncImage(model = banner.imageUrl, contentDescription = banner.contentDescription)
                    }
                }
            }
        }
    }
}
