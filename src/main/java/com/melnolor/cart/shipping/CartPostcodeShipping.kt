/*
 * Draws the cart's shipping area in Jetpack Compose in two pieces. The first is an overview that
 * shows the delivery postcode, the shipping cost text and the chosen option. The second is a
 * dialog body that lists shipping options as radio rows. The overview reads everything from
 * CartPostcodeShippingOverviewState and reports taps through that state's two callbacks. The
 * option list never changes selection itself: a tap only passes the option's id to
 * onOptionSelected, so the caller must supply a new list with updated selected flags. Both pieces
 * render titles and subtitles through ShippingSection.
 */
package com.melnolor.cart.shipping

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as MelnolorRadioButton
import com.melnolor.richtext.MelnolorRichText

/**
 * Tags for UI tests to find nodes; internal so tests in the same module can use them. The POSTCODE
 * tag is attached to the dialog's title row, not to a postcode field.
 */
internal const val TEST_CART_SHIPPING_DIALOG_POSTCODE = "TEST_CART_SHIPPING_DIALOG_POSTCODE"
internal const val TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION_LIST = "TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION_LIST"
internal const val TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION_RADIO = "TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION_RADIO"
internal const val TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION = "TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION"
internal const val TEST_CART_SHIPPING_OVERVIEW_SHIPPING_OPTION_SELECT = "TEST_CART_SHIPPING_OVERVIEW_SHIPPING_OPTION_SELECT"
internal const val TEST_CART_SHIPPING_DIALOG_LEARN_MORE = "TEST_CART_SHIPPING_DIALOG_LEARN_MORE"
internal const val TEST_CART_SHIPPING_OVERVIEW_COST_SAVED = "TEST_CART_SHIPPING_OVERVIEW_COST_SAVED"

/**
 * Sections appear top to bottom: postcode row, optional error line, divider, then the selected
 * option. When selectedOption is null, the overview ends at the divider.
 */
@Composable
fun CartPostcodeShippingOverview(
    state: CartPostcodeShippingOverviewState
) {
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
        // The arguments are positional, and three of them are String?. Reordering the parameters
        // of CartPostcodeSection would silently swap the postcode and cost texts instead of
        // failing to compile.
        CartPostcodeSection(
            state.postcodeText,
            state.wasShippingCost,
            state.shippingCostHtml,
            state.onPostcodeTextClick,
        )

        // Only a null errorLine hides this; an empty string still takes up the 8dp bottom padding.
        state.errorLine?.let { errorLine ->
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                text = errorLine,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
            )
        }

        Divider(color = MaterialTheme.colorScheme.surfaceVariant)

        // Tapping this row does not select anything; it only calls onShippingOptionClick, which
        // the caller can use to open the options dialog.
        state.selectedOption?.let {
            CartSelectedShippingSection(
                onOverviewClick = state.onShippingOptionClick,
                item = it,
            )
        }
    }
}

@Composable
private fun CartSelectedShippingSection(
    onOverviewClick: () -> Unit,
    item: CartShippingOptionItem,
) {
    // clickable comes before padding, so the touch target and ripple cover the 16dp padding as
    // well as the content.
    Row(
        modifier = Modifier
            .clickable(onClick = onOverviewClick)
            .padding(16.dp)
            .fillMaxWidth()
            .testTag(TEST_CART_SHIPPING_OVERVIEW_SHIPPING_OPTION_SELECT),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the 52dp arrow, so long titles wrap
        // instead of pushing the arrow off screen.
        ShippingSection(
            Modifier.weight(1f),
            title = item.titleHtml,
            subTitle = item.subtitleHtml,
        )
        // Decorative arrow with no content description; the clickable row carries the action.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.width(52.dp),
        )
    }
}

/**
 * Sets both wasShippingCost and errorLine so the optional parts of the layout show in the preview.
 */
@Preview
@Composable
private fun CartPostcodeShippingOverviewPreview() = PreviewWrapper {
    CartPostcodeShippingOverview(
        state = CartPostcodeShippingOverviewState(
            postcodeText = "Melbourne 1234",
            hideShippingCost = false,
            wasShippingCost = "FREE SHIPPING",
            shippingCostHtml = null,
            selectedOption = CartShippingOptionItem(
                id = "express",
                selected = true,
                titleHtml = "ExpressPost (1-3 days)",
                subtitleHtml = "<b>$9.95</b>, Vic, NSW, QLD,SA",
            ),
            errorLine = "Error...",
            onPostcodeTextClick = {},
            onShippingOptionClick = {},
            showBottomDivider = true,
        ),
    )
}

@Suppress("ktlint:standard:statement-wrapping")
@Composable
private fun CartPostcodeSection(
    postcodeText: String?,
    wasShippingCost: String?,
    shippingCostHtml: String?,
    onClick: () -> Unit,
) =
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label and postcode share the weighted space, top-aligned, so the cost texts after
        // them keep their natural width at the end of the row.
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(id = R.string.cart_delivery_to),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Medium,
            )
            // A null or blank postcode shows a small down arrow in place of text. A postcode like
            // "Melbourne 1234" is drawn underlined in the secondary color instead.
            if (postcodeText.isNullOrBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down_small),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary),
                )
            } else {
                MelnolorRichText(
                    html = postcodeText,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                )
            }
        }

        // wasShippingCost and shippingCostHtml are independent. If both are set they sit side by
        // side, 8dp apart. The preview passes only "FREE SHIPPING", so a single cost text shows.
        wasShippingCost?.let {
            MelnolorRichText(
                html = it,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier
                    .testTag(TEST_CART_SHIPPING_OVERVIEW_COST_SAVED),
            )
        }
        // The current cost uses the default text color, while wasShippingCost above uses
        // onSurfaceVariant.
        shippingCostHtml?.let {
            MelnolorRichText(
                html = it,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

/**
 * Renders the dialog body: a title row with a back button, the scrollable option list, then
 * optional learn-more text.
 */
@Composable
fun CartPostcodeShippingOptions(
    shippingOptionList: List<CartShippingOptionItem>,
    title: String,
    learnMoreText: String?,
    onOptionSelected: (String) -> Unit,
    onCloseClick: () -> Unit,
) =
    Column {
        // onCloseClick is wired to the back arrow in this header.
        CartShippingOptionDialogTitle(
            title = title,
            onCloseClick = onCloseClick,
        )
        // The interop connection passes nested scroll events to a View-based scrolling parent.
        // That lets a host such as a View bottom sheet react while the list scrolls.
        LazyColumn(
            Modifier
                .padding(horizontal = 24.dp)
                .nestedScroll(rememberNestedScrollInteropConnection())
                .testTag(TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION_LIST),
            verticalArrangement = Arrangement.Center,
        ) {
            // Each row reflects item.selected as given. With two items where only "express" is
            // selected, tapping "road" reports "road" but keeps the express radio checked until
            // the caller supplies a new list.
            items(shippingOptionList) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .selectable(
                            selected = item.selected,
                            onClick = {
                                item.id?.let(onOptionSelected)
                            }
                        )
                        .testTag(TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // onClick = null makes the radio display-only. The selectable row above is
                    // then the single touch target and reports selection state for accessibility.
                    MelnolorRadioButton(
                        selected = item.selected,
                        onClick = null,
                        modifier = Modifier.testTag(TEST_CART_SHIPPING_DIALOG_SHIPPING_OPTION_RADIO)
                    )
                    // The title and subtitle take the space left of the radio, with 24dp between
                    // them.
                    CartShippingOptionItemSection(item)
                }
            }
        }

        // Text that is null or blank drops both the divider and the text, so no empty divider is
        // left at the bottom.
        if (!learnMoreText.isNullOrBlank()) {
            Divider(color = MaterialTheme.colorScheme.surfaceVariant)
            MelnolorRichText(
                html = learnMoreText,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .testTag(TEST_CART_SHIPPING_DIALOG_LEARN_MORE)
            )
        }
    }

/**
 * Wraps ShippingSection in a full-width Column so the text fills the rest of the row.
 */
@Composable
private fun CartShippingOptionItemSection(item: CartShippingOptionItem) =
    Column(modifier = Modifier.fillMaxWidth()) {
        ShippingSection(
            title = item.titleHtml,
            subTitle = item.subtitleHtml,
        )
    }

/**
 * Title row for the dialog: the back-arrow button closes it, and the title text follows 16dp
 * after.
 */
@Composable
private fun CartShippingOptionDialogTitle(
    title: String,
    onCloseClick: () -> Unit,
) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .testTag(TEST_CART_SHIPPING_DIALOG_POSTCODE),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onCloseClick) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
            )
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
        )
    }

/**
 * The preview uses two options with one selected, plus learn-more text with a link, so every part
 * of the dialog renders.
 */
@Preview
@Composable
private fun CartPostcodeShippingDialogPreview() = PreviewWrapper {
    CartPostcodeShippingOptions(
        title = "Delivering to 3010",
        shippingOptionList = listOf(
            CartShippingOptionItem(
                id = "express",
                selected = true,
                titleHtml = "ExpressPost (1-3 days)",
                subtitleHtml = "<b>$9.95</b>, Vic, NSW, QLD, SA",
            ),
            CartShippingOptionItem(
                id = "road",
                selected = false,
                titleHtml = "Road (3-8 days)",
                subtitleHtml = "<b>$12.00</b>, Vic, NSW, QLD, SA",
            ),
        ),
        learnMoreText = "To learn more about shipping options available in your specific area, please click <a href=\"https://shop.example/au/shipping-options/\">learn more</a>",
        onOptionSelected = {},
        onCloseClick = {},
    )
}
