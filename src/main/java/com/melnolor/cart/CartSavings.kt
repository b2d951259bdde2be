/*
 * Draws a cart savings panel pinned to the bottom of its area that switches between a collapsed
 * bar and an expanded sheet of HTML savings lines. CartSavings reads showDetails from
 * CartSavingsState and crossfades both a full-area scrim and the title row. The same
 * onDetailsToggleClick is wired to the scrim and to both title rows. CartSavings never changes
 * showDetails itself, so that callback must update the state it is given. Only the collapsed title
 * reports its measured height, through onOverviewHeightChanged, and the preview shows one way of
 * keeping the toggle state.
 */
package com.melnolor.cart

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.themes.colorSchemeExt
import com.melnolor.richtext.MelnolorRichText

/**
 * Tags that let UI tests find the scrim and the two arrow icons.
 */
const val TEST_TAG_BACKGROUND_BLOCKER = "background_blocker"
const val TEST_TAG_COLLAPSED_ICON = "collapsed_icon"
const val TEST_TAG_EXPANDED_ICON = "expanded_icon"

@Composable
fun CartSavings(state: CartSavingsState, onOverviewHeightChanged: (Int) -> Unit) {
    // The Box fills the available space and aligns its children to the bottom, so the scrim covers
    // everything while the Column sits at the bottom edge. The scrim is declared first, so the
    // Column is drawn above it.
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Crossfade(targetState = state.showDetails) { showDetails ->
            if (showDetails) {
                // In the expanded state this blocker fills the area with the theme's
                // transparentBackground colour and takes taps meant for content behind it. A tap
                // calls the same toggle as the title row, so tapping outside the sheet collapses
                // it. indication = null removes the ripple, and the clickable overload that
                // accepts it needs a remembered interaction source.
                Box(
                    Modifier
                        .testTag(TEST_TAG_BACKGROUND_BLOCKER)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = state.onDetailsToggleClick,
                        )
                        .fillMaxSize()
                        .background(MaterialTheme.colorSchemeExt.transparentBackground))
            }
        }
        // The details block is added and removed without a crossfade, so animateContentSize
        // animates the Column's height as it appears or disappears.
        Column(
            Modifier.animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Crossfade(targetState = state.showDetails) { showDetails ->
                if (showDetails) {
                    ExpandedTitle(state.onDetailsToggleClick, state.overallSavingsTitle)
                } else {
                    CollapsedTitle(onOverviewHeightChanged, state.onDetailsToggleClick, state.overallSavingsTitle)
                }
            }
            // Details are composed only while expanded. With an empty detailedSavings list, only
            // the spacer and divider show.
            if (state.showDetails) {
                CartSavingsDetails(state.detailedSavings)
            }
        }
    }
}

@Composable
private fun CartSavingsDetails(savingHTMLs: List<String>) {
    // Each string is rendered as HTML by MelnolorRichText, in list order, with 4dp between items.
    Column(
        Modifier.background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This modifier is built once and shared by every savings line.
        val richTextModifier = Modifier.padding(start = 40.dp, end = 12.dp)
        savingHTMLs.forEach {
            MelnolorRichText(
                html = it,
                modifier = richTextModifier,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(2.dp))
        Divider(color = MaterialTheme.colorScheme.surfaceVariant)
    }
}

@Composable
private fun CollapsedTitle(onHeightChanged: (Int) -> Unit, onClick: () -> Unit, title: String) {
    // onSizeChanged comes before padding in the chain, so the reported height is in pixels and
    // includes the 12dp vertical padding. It fires on first layout and on each height change. Once
    // the panel expands and this row leaves composition, nothing more is reported, so the caller
    // keeps the last value.
    Row(
        Modifier
            .fillMaxWidth()
            .onSizeChanged { onHeightChanged(it.height) }
            .background(MaterialTheme.colorScheme.inverseSurface, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clickable(
                onClick = onClick,
                onClickLabel = stringResource(R.string.acc_cart_expand_saving_details),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icons as decorative. The clickable's onClickLabel
        // names the expand action for accessibility services.
        Image(
            painterResource(R.drawable.ic_green_tick_small),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.inverseOnSurface),
        )
        // weight(1f) gives the title the leftover width and pushes the details label and arrow to
        // the end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.inverseOnSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = stringResource(R.string.cart_savings_details),
            color = MaterialTheme.colorScheme.inverseOnSurface,
            style = MaterialTheme.typography.bodySmall,
        )
        Image(
            painterResource(R.drawable.ic_arrow_up),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .testTag(TEST_TAG_COLLAPSED_ICON),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.inverseOnSurface),
        )
    }
}

@Composable
private fun ExpandedTitle(onClick: () -> Unit, title: String) {
    // This row uses the surface colour, the same as the details column below it. Unlike the
    // collapsed row, it reports no height.
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clickable(
                onClick = onClick,
                onClickLabel = stringResource(R.string.acc_cart_collapse_saving_details),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.drawable.ic_green_tick_small),
            contentDescription = null,
        )
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall,
        )
        // This arrow has no size modifier, unlike the collapsed arrow at 16dp, so it takes the
        // drawable's own size.
        Image(
            painterResource(R.drawable.ic_arrow_down_small),
            contentDescription = null,
            modifier = Modifier.testTag(TEST_TAG_EXPANDED_ICON),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
        )
    }
}

@Preview
@Composable
fun CartSavingsPreview(
    @PreviewParameter(CartSavingsStateParameterProvider::class)
    state: CartSavingsState,
) {
    // The preview holds showDetails in local state, seeded from the parameter. The copied state's
    // toggle flips it, and the recomposition then builds a new toggle lambda from the new value.
    val (showDetails, setShowDetails) = remember { mutableStateOf(state.showDetails) }
    PreviewWrapper {
        Surface {
            // Surface lays its children over each other, so this text sits behind the panel and
            // shows what the scrim covers.
            Text("Background text")
            CartSavings(
                state.copy(
                    showDetails = showDetails,
                    onDetailsToggleClick = {
                        setShowDetails(!showDetails)
                    },
                ),
                onOverviewHeightChanged = {},
            )
        }
    }
}
