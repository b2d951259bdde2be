/*
 * Renders a product price block as one row with two weighted columns. The left column shows an
 * optional member indicator, the main price and an optional non-member price. The right column
 * shows the promotion line, the was-price row, the save amount and the sale-end text, with a thin
 * divider before it when that side has content. ProductDetailPrice only forwards to
 * ProductDetailPriceContent. That function derives the column weights, the was-price layout choice
 * and the right-column start padding from the state, then passes slices of the state down to
 * section composables. The info icon's dialog text travels back up through the onIconClick
 * callback.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.themes.bodyMediumBold
import com.melnolor.compose.themes.typographyExt
import com.melnolor.products.MelnolorPriceText

/**
 * Tags applied with Modifier.testTag so UI tests can find these nodes; renaming a value changes
 * what tests must look up.
 */
const val TEST_PDP_PRICE_INFORMATION_ICON = "TEST_PDP_PRICE_INFORMATION_ICON"
const val TEST_PDP_PRICE_WAS_PRICE_TEXT = "TEST_PDP_PRICE_WAS_PRICE_TEXT"
const val TEST_PDP_PRICE_WAS_PRICE = "TEST_PDP_PRICE_WAS_PRICE"
const val TEST_PDP_PRICE_SAVE_TEXT = "TEST_PDP_PRICE_SAVE_TEXT"
const val TEST_PDP_PRICE_K1_INDICATOR = "TEST_PDP_PRICE_K1_INDICATOR"
const val TEST_PDP_PRICE_NON_MEMBER_PRICE = "TEST_PDP_PRICE_NON_MEMBER_PRICE"

/**
 * Passes showInfoDialog straight through as onIconClick, so it receives the wasPriceDialogText of
 * whichever was-price view is shown.
 */
@Composable
fun ProductDetailPrice(
    state: ProductDetailPriceState,
    showInfoDialog: (String) -> Unit
) {
    ProductDetailPriceContent(
        onIconClick = showInfoDialog,
        state = state
    )
}

/**
 * Fraction of the row height the divider fills. Because the row measures at IntrinsicSize.Min, the
 * divider is 85% as tall as the taller column.
 */
private const val DIVIDER_HEIGHT_FRACTION = 0.85f
@Composable
fun ProductDetailPriceContent(
    onIconClick: (String) -> Unit,
    state: ProductDetailPriceState
) {
    // Counts the right side as empty only when all four values are null. A non-null blank string
    // still counts as content, and the promotion state is not part of the check.
    val isPriceInfoSectionEmpty = isPriceInfoSectionEmpty(
        wasPriceState = state.wasPriceState,
        saveText = state.saveText,
        salesEndDate = state.salesEndDate
    )

    // The left column narrows to 0.4 only for a plain price that has right-side content. For
    // example, no member indicator, no non-member price and a saveText gives 0.4/0.6. Any member
    // indicator, any non-member price or an empty info section gives 0.5/0.5.
    val priceContentWidthFraction =
        if (!state.isKfPrice && state.nonMemberPrice == null && !isPriceInfoSectionEmpty) {
            0.4f
        } else {
            0.5f
        }
    // The two weights always sum to 1, so the columns split the row width between them.
    val priceInfoContentWidthFraction = 1 - priceContentWidthFraction

    // Null values count as length 0. wasPrice is an AnnotatedString, so its length is the number
    // of characters in its text.
    val wasPriceLength = state.wasPriceState.wasPrice?.length ?: 0
    val wasPriceTextLength = state.wasPriceState.wasPriceText?.length ?: 0
    // Decides whether the was-price label needs its own line (long view) or fits beside the price
    // (normal view). The same flag also picks the right column's start padding.
    val isWasPriceContentLong = isWasPriceContentLong(
        wasPriceLength = wasPriceLength,
        wasPriceTextLength = wasPriceTextLength
    )

    // Plain Ints turned into dp at use. The vertical 2dp is shared by both columns so their
    // content lines up around the divider.
    val priceLeftToDividerDefaultPadding = 2
    val priceStartPadding = 16
    val priceEndPadding = 16

    // Long content gets 16dp instead of 24dp, giving the wrapped label more room.
    val priceInfoSectionStartPadding: Dp = getPriceInfoSectionStartPadding(isWasPriceContentLong)

    Surface {
        // IntrinsicSize.Min gives the row a finite height taken from its tallest child. Without
        // it, the divider's fillMaxHeight would have no bounded height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // End padding is 0 so the price column runs up to the divider; the divider and the
            // right column supply the visual gap.
            Column(
                modifier = Modifier
                    .padding(
                        start = priceStartPadding.dp,
                        top = priceLeftToDividerDefaultPadding.dp,
                        end = 0.dp,
                        bottom = priceLeftToDividerDefaultPadding.dp
                    )
                    .weight(priceContentWidthFraction),
                horizontalAlignment = Alignment.Start
            ) {

                // Each part of this section is optional, so the left column can end up empty when
                // every input is false or null.
                ProductDetailPriceSection(
                    isKfPrice = state.isKfPrice,
                    showPrice = state.showPrice,
                    nonMemberPrice = state.nonMemberPrice
                )
            }

            // Only the divider depends on this flag. The right column below is still composed and
            // keeps its weight even when empty.
            if (!isPriceInfoSectionEmpty) {
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight(DIVIDER_HEIGHT_FRACTION)
                )
            }
            // Start padding varies with the was-price length (16dp or 24dp), while the end padding
            // matches the left column's 16dp start padding.
            Column(
                modifier = Modifier
                    .padding(
                        start = priceInfoSectionStartPadding,
                        top = priceLeftToDividerDefaultPadding.dp,
                        end = priceEndPadding.dp,
                        bottom = priceLeftToDividerDefaultPadding.dp
                    )
                    .weight(priceInfoContentWidthFraction),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Receives the precomputed length flag instead of recomputing it, so the view
                // choice and the padding above always agree.
                ProductDetailPriceInformationSection(
                    onIconClick = onIconClick,
                    wasPriceState = state.wasPriceState,
                    isWasPriceTextLong = isWasPriceContentLong,
                    saveText = state.saveText,
                    salesEndDate = state.salesEndDate,
                    promotionPriceState = state.promotionPriceState
                )
            }
        }
    }
}

/**
 * Stacks up to three independent parts in the caller's Column: the member indicator row, the main
 * price and the non-member row. Each part appears or not on its own flag or null check.
 */
@Composable
private fun ProductDetailPriceSection(
    isKfPrice: Boolean,
    showPrice: Double?,
    nonMemberPrice: String?
) {
    // The member indicator depends only on isKfPrice, even when showPrice is null.
    if (isKfPrice) {
        Row(
            modifier = Modifier.testTag(TEST_PDP_PRICE_K1_INDICATOR),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.kf_logo),
                contentDescription = stringResource(id = R.string.melnolor_first),
                modifier = Modifier
                    .padding(start = 0.dp, top = 6.dp, bottom = 6.dp, end = 2.dp)
                    .height(12.dp)
            )
            Text(
                text = stringResource(R.string.pdp_k1_member_label),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    // A null showPrice leaves out the main price, while the indicator and the non-member row can
    // still appear.
    if (showPrice != null) {
        MelnolorPriceText(
            value = showPrice,
            style = MaterialTheme.typographyExt.pdp.main
        )
    }

    // Shows the non-member label, then the price in bold with a 4dp gap. The value is shown
    // exactly as passed in, without any formatting here.
    if (nonMemberPrice != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.pdp_k1_non_member_label),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .testTag(TEST_PDP_PRICE_NON_MEMBER_PRICE),
                text = nonMemberPrice,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Layout for long was-price content. The label sits on its own row, and the price plus info icon
 * go on the row below, so a long label wraps without pushing the icon away.
 */
@Composable
private fun PriceInformationWasPriceLongView(
    onIconClick: (String) -> Unit,
    wasPrice: AnnotatedString?,
    wasPriceDialogText: String?,
    wasPriceText: String?,
    isWasPrice: Boolean,
    promotionPriceState: ProductDetailPromotionPriceState
) {
    // The promotion line is composed before the was-price check, so it can show even when wasPrice
    // is null.
    PromotionPrice(promotionPriceState)
    // shouldHDPShow reduces to !hasPromo || (hasWasPriceText && !isWasPrice). With no promo the
    // block shows whenever wasPrice is non-null. With a promo it shows only for non-null label
    // text and isWasPrice false. A null wasPrice hides the label, the price and the icon together.
    if (wasPrice != null &&
        shouldHDPShow(
            hasWasPriceText = wasPriceText != null,
            hasPromo = promotionPriceState.hasPromo,
            isWasPrice = isWasPrice
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null label renders as an empty Text. This happens in the no-promo case, and its
            // 2dp end padding still applies.
            Text(
                text = wasPriceText ?: "",
                modifier = Modifier
                    .padding(end = 2.dp)
                    .testTag(TEST_PDP_PRICE_WAS_PRICE_TEXT),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = wasPrice,
                modifier = Modifier
                    .testTag(TEST_PDP_PRICE_WAS_PRICE),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMediumBold
            )
            Image(
                painter = painterResource(id = R.drawable.ic_info_outline),
                contentDescription = stringResource(R.string.information_icon_desc),
                modifier = Modifier
                    .testTag(TEST_PDP_PRICE_INFORMATION_ICON)
                    .padding(start = 3.dp)
                    .height(16.dp)
                    .width(16.dp)
                    .clickable {
                        // A null dialog text makes the click do nothing; a non-null text, even a
                        // blank one, is handed to the callback unchanged.
                        wasPriceDialogText?.let { onIconClick(it) }
                    }
            )
        }
    }
}

/**
 * Layout for short was-price content. It uses the same visibility rule as the long view, but puts
 * the label, price and info icon on one row.
 */
@Composable
private fun PriceInformationWasPriceNormalView(
    onIconClick: (String) -> Unit,
    wasPrice: AnnotatedString?,
    wasPriceDialogText: String?,
    wasPriceText: String?,
    isWasPrice: Boolean,
    promotionPriceState: ProductDetailPromotionPriceState
) {
    PromotionPrice(promotionPriceState)
    if (wasPrice != null &&
        shouldHDPShow(
            hasWasPriceText = wasPriceText != null,
            hasPromo = promotionPriceState.hasPromo,
            isWasPrice = isWasPrice
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = wasPriceText ?: "",
                modifier = Modifier
                    .padding(end = 2.dp)
                    .testTag(TEST_PDP_PRICE_WAS_PRICE_TEXT),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Shares the testTag values with the long view. Tests find the same nodes whichever
            // layout is chosen.
            Text(
                text = wasPrice,
                modifier = Modifier.testTag(TEST_PDP_PRICE_WAS_PRICE),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMediumBold
            )
            Image(
                painter = painterResource(id = R.drawable.ic_info_outline),
                contentDescription = stringResource(R.string.information_icon_desc),
                modifier = Modifier
                    .testTag(TEST_PDP_PRICE_INFORMATION_ICON)
                    .padding(start = 3.dp)
                    .height(16.dp)
                    .width(16.dp)
                    .clickable {
                        wasPriceDialogText?.let { onIconClick(it) }
                    }
            )
        }
    }
}

/**
 * The destructuring follows WasPriceState's componentN order. wasPriceText and wasPriceDialogText
 * are both String?, so reordering those properties would swap them without a compile error.
 */
@Composable
private fun ProductDetailPriceInformationWasPrice(
    onIconClick: (String) -> Unit,
    wasPriceState: WasPriceState,
    isWasPriceTextLong: Boolean,
    promotionPriceState: ProductDetailPromotionPriceState
) {
    val (wasPrice, wasPriceText, wasPriceDialogText, isWasPrice) = wasPriceState
    // Only the row arrangement differs between the two branches; both receive identical arguments.
    if (isWasPriceTextLong) {
        PriceInformationWasPriceLongView(
            onIconClick = onIconClick,
            wasPrice = wasPrice,
            wasPriceDialogText = wasPriceDialogText,
            wasPriceText = wasPriceText,
            isWasPrice = isWasPrice,
            promotionPriceState = promotionPriceState
        )
    } else {
        PriceInformationWasPriceNormalView(
            onIconClick = onIconClick,
            wasPrice = wasPrice,
            wasPriceDialogText = wasPriceDialogText,
            wasPriceText = wasPriceText,
            isWasPrice = isWasPrice,
            promotionPriceState = promotionPriceState
        )
    }
}

/**
 * Shows the save amount only when isWasPrice is true, there is no promotion and saveText is
 * non-null. An active promo hides it even when saveText is present.
 */
@Composable
private fun ProductDetailPriceInformationSavePrice(
    isWasPrice: Boolean,
    hasPromo: Boolean,
    saveText: String?
) {
    if (isWasPrice && !hasPromo && saveText != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.save),
                modifier = Modifier
                    .padding(end = 2.dp)
                    .testTag(TEST_PDP_PRICE_SAVE_TEXT),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = saveText,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMediumBold
            )
        }
    }
}

/**
 * Shown whenever salesEndDate is non-null, independent of the promo and was-price flags.
 */
@Composable
private fun ProductDetailPriceInformationSaleEnd(
    salesEndDate: String?
) {
    if (salesEndDate != null) {
        Text(
            text = salesEndDate,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Fixes the vertical order of the right column: promotion line and was-price first, then save
 * amount, then sale end. The Column fills the width its weighted parent gives it.
 */
@Composable
private fun ProductDetailPriceInformationSection(
    onIconClick: (String) -> Unit,
    wasPriceState: WasPriceState,
    isWasPriceTextLong: Boolean,
    saveText: String?,
    salesEndDate: String?,
    promotionPriceState: ProductDetailPromotionPriceState
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The promo state is passed into the was-price views because they render PromotionPrice
        // and apply the promo rule to the was-price row.
        ProductDetailPriceInformationWasPrice(
            onIconClick = onIconClick,
            wasPriceState = wasPriceState,
            isWasPriceTextLong = isWasPriceTextLong,
            promotionPriceState = promotionPriceState
        )
        ProductDetailPriceInformationSavePrice(
            isWasPrice = wasPriceState.isWasPrice,
            hasPromo = promotionPriceState.hasPromo,
            saveText = saveText
        )
        ProductDetailPriceInformationSaleEnd(
            salesEndDate = salesEndDate
        )
    }
}

/**
 * Needs both hasPromo and a non-null futurePrice. With hasPromo true but futurePrice null, nothing
 * is drawn here, yet the was-price and save rules still treat the promo as active.
 */
@Composable
private fun PromotionPrice(state: ProductDetailPromotionPriceState) {
    if (state.hasPromo && state.futurePrice != null) {
        // hasK1Promo only chooses which label resource prefixes the future price.
        val paPText = if (state.hasK1Promo) {
            stringResource(R.string.pdp_member_price_after_promo)
        } else {
            stringResource(R.string.pdp_price_after_promo)
        }

        Row(verticalAlignment = Alignment.Top) {
            // Top alignment keeps the first line of the text at the top of the row if the combined
            // text wraps.
            Text(
                text = formatPaP(paPText, state.futurePrice),
                modifier = Modifier
                    .padding(end = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun formatPaP(
    prefix: String,
    price: String
): AnnotatedString {

    return buildAnnotatedString {
        // The space is added here, so callers pass the label without a trailing space.
        append("$prefix ")
        withStyle(MaterialTheme.typography.bodyMediumBold.toSpanStyle()) {
            append(price)
        }
    }
}

/**
 * Checks only for null. Because the promotion state is ignored, a promo with all four null leaves
 * the right column without a divider, while PromotionPrice can still render there.
 */
private fun isPriceInfoSectionEmpty(
    wasPriceState: WasPriceState,
    saveText: String?,
    salesEndDate: String?
): Boolean {
    return wasPriceState.wasPrice == null &&
        wasPriceState.wasPriceText == null &&
        saveText == null &&
        salesEndDate == null
}

/**
 * Preview with blank strings. Because they are non-null, the info section counts as non-empty,
 * which gives the 0.4 weight and a divider with almost nothing visible on the right.
 */
@Preview(showBackground = true)
@Composable
fun ProductDetailPriceContentPreview() {
    AppTheme {
        ProductDetailPriceContent(
            onIconClick = { },
            state = ProductDetailPriceState(
                isKfPrice = false,
                nonMemberPrice = null,
                showPrice = 199.0,
                salesEndDate = "",
                saveText = "",
                wasPriceState = WasPriceState(
                    wasPrice = null,
                    wasPriceText = "",
                    wasPriceDialogText = null,
                    isWasPrice = false
                ),
                promotionPriceState = ProductDetailPromotionPriceState(
                    hasPromo = false,
                    futurePrice = null,
                    hasK1Promo = false
                ),

            )
        )
    }
}

/**
 * Preview where isWasPrice is true but wasPrice is null, so only the save amount and sale end
 * appear on the right.
 */
@Preview(showBackground = true)
@Composable
fun ProductDetailPriceContentPreview2() {
    AppTheme {
        ProductDetailPriceContent(
            onIconClick = { },
            state = ProductDetailPriceState(
                isKfPrice = false,
                nonMemberPrice = null,
                showPrice = 199.0,
                salesEndDate = "Sale ends 5 June, 2024",
                saveText = "$1,500.00 (66%)",
                wasPriceState = WasPriceState(
                    wasPrice = null,
                    wasPriceText = "",
                    wasPriceDialogText = "",
                    isWasPrice = true
                ),
                promotionPriceState = ProductDetailPromotionPriceState(
                    hasPromo = false,
                    futurePrice = null,
                    hasK1Promo = false
                ),
            )
        )
    }
}

/**
 * Preview with a non-null non-member price, which forces 0.5 weights. Its 24-character label
 * exceeds 12, so the long view is chosen.
 */
@Preview(showBackground = true)
@Composable
fun ProductDetailPriceContentWithEveryonePricePreview() {
    AppTheme {
        ProductDetailPriceContent(
            onIconClick = { },
            state = ProductDetailPriceState(
                isKfPrice = false,
                nonMemberPrice = "$1,299.00",
                showPrice = 199.0,
                salesEndDate = "Sale ends 5 June, 2024",
                saveText = "$1,500.00 (66%)",
                wasPriceState = WasPriceState(
                    wasPrice = AnnotatedString("$1,999.00"),
                    wasPriceText = "KG | Essentials Wasprice",
                    wasPriceDialogText = "",
                    isWasPrice = true
                ),
                promotionPriceState = ProductDetailPromotionPriceState(
                    hasPromo = false,
                    futurePrice = null,
                    hasK1Promo = false
                ),

            )
        )
    }
}

/**
 * Same data as the previous preview minus the non-member price, so the left column narrows to 0.4.
 */
@Preview(showBackground = true)
@Composable
private fun ProductDetailPriceContentWithoutEveryonePricePreview() {
    AppTheme {
        ProductDetailPriceContent(
            onIconClick = { },
            state = ProductDetailPriceState(
                nonMemberPrice = null,
                isKfPrice = false,
                showPrice = 199.0,
                salesEndDate = "Sale ends 5 June, 2024",
                saveText = "$1,500.00 (66%)",
                wasPriceState = WasPriceState(
                    wasPrice = AnnotatedString("$1,999.00"),
                    wasPriceText = "KG | Essentials Wasprice",
                    wasPriceDialogText = "",
                    isWasPrice = true
                ),
                promotionPriceState = ProductDetailPromotionPriceState(
                    hasPromo = false,
                    futurePrice = null,
                    hasK1Promo = false
                ),
            )
        )
    }
}

/**
 * Preview where every right-side value is null. The info section is empty, so there is no divider
 * and the weights stay at 0.5/0.5.
 */
@Preview(showBackground = true)
@Composable
fun ProductDetailPriceContentShowPriceOnlyPreview() {
    AppTheme {
        ProductDetailPriceContent(
            onIconClick = { },
            state = ProductDetailPriceState(
                isKfPrice = false,
                nonMemberPrice = null,
                showPrice = 199.0,
                salesEndDate = null,
                saveText = null,
                wasPriceState = WasPriceState(
                    wasPrice = null,
                    wasPriceText = null,
                    wasPriceDialogText = null,
                    isWasPrice = false
                ),
                promotionPriceState = ProductDetailPromotionPriceState(
                    hasPromo = false,
                    futurePrice = null,
                    hasK1Promo = false
                ),
            )
        )
    }
}

/**
 * Preview with a 28-character label, well past the 12 threshold, so it uses the long view and 16dp
 * start padding.
 */
@Preview(showBackground = true)
@Composable
fun ProductDetailPriceContentWithLongWasPriceTextPreview() {
    AppTheme {
        ProductDetailPriceContent(
            onIconClick = { },
            state = ProductDetailPriceState(
                isKfPrice = false,
                nonMemberPrice = "$1,299.00",
                showPrice = 199.0,
                salesEndDate = "Sale ends 5 June, 2024",
                saveText = "$1,500.00 (66%)",
                wasPriceState = WasPriceState(
                    wasPrice = AnnotatedString("$1,999.00"),
                    wasPriceText = "KG|Essentials wasPriceString",
                    wasPriceDialogText = "",
                    isWasPrice = true
                ),
                promotionPriceState = ProductDetailPromotionPriceState(
                    hasPromo = false,
                    futurePrice = null,
                    hasK1Promo = false
                ),
            )
        )
    }
}

/**
 * Preview with a promo. The promotion line shows. With hasPromo true and isWasPrice true,
 * shouldHDPShow is false, so the was-price row is hidden, and the save text is hidden too.
 */
@Preview(showBackground = true)
@Composable
fun ProductDetailPriceContentWithLongDoNotPayPriceTextPreview() {
    AppTheme {
        ProductDetailPriceContent(
            onIconClick = { },
            state = ProductDetailPriceState(
                isKfPrice = false,
                nonMemberPrice = "$1,299.00",
                showPrice = 199.0,
                salesEndDate = "Sale ends 5 June, 2024",
                saveText = "$1,500.00 (66%)",
                wasPriceState = WasPriceState(
                    wasPrice = AnnotatedString("$1,999.00"),
                    wasPriceText = "",
                    wasPriceDialogText = "",
                    isWasPrice = true
                ),
                promotionPriceState = ProductDetailPromotionPriceState(
                    hasPromo = true,
                    futurePrice = "$99.00",
                    hasK1Promo = false
                ),
            )
        )
    }
}

/**
 * Maps the long-content flag to the right column's start padding: 16dp when long, 24dp otherwise.
 */
private fun getPriceInfoSectionStartPadding(
    isWaPriceContentLong: Boolean
): Dp {
    return if (isWaPriceContentLong) {
        16.dp
    } else {
        24.dp
    }
}

/**
 * Content counts as long when the label alone has more than 12 characters, or when both the label
 * and the price have more than 8. For example, label 10 and price 9 give long; label 10 and price
 * 8 give normal; label 13 with price 0 gives long.
 */
private fun isWasPriceContentLong(
    wasPriceLength: Int,
    wasPriceTextLength: Int
): Boolean {
    // Both thresholds are strict: a 12-character label alone does not count as long, and a length
    // of exactly 8 fails the paired test.
    val wasPriceContentThreshold = 12
    val wasPriceNoSpaceLengthThreshold = 8

    return wasPriceTextLength > wasPriceContentThreshold ||
        (wasPriceTextLength > wasPriceNoSpaceLengthThreshold && wasPriceLength > wasPriceNoSpaceLengthThreshold)
}


/***
 * Visibility rule for the HDP was price.
 *
 * - No promo => shown.
 * - Promo => shown only when there is was-price text and it is not a was price.
 */
    private fun shouldHDPShow(hasWasPriceText: Boolean, hasPromo: Boolean, isWasPrice: Boolean)
    = ( hasWasPriceText && hasPromo && !isWasPrice ) ||
        ( !hasPromo && isWasPrice ) ||
        ( !hasPromo )
