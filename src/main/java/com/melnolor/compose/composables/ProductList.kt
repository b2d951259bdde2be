/*
 * Draws a horizontally scrolling strip of product cards from a list of ProductItem and reports a
 * tap on a card through its itemId. ProductList hands the list to ProductListContent, which lays
 * out one ProductListItem per entry. Each card stacks an image, an optional title, an optional
 * rating row and a pricing block. The pricing block picks which price lines to draw from nullable
 * fields and which benefit text to draw from the K1PurchaseBenefit value. Test tag constants mark
 * the list and each conditional part, and two previews render one sample item for each benefit
 * kind.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolor.R
import com.melnolor.compose.themes.typographyExt

/**
 * Conditional parts carry their own tags, so UI tests can tell whether each one was composed for
 * an item.
 */
internal const val TEST_PRODUCT_LIST = "TEST_PRODUCT_LIST"
internal const val TEST_PRODUCT_LIST_RATING_BAR = "TEST_PRODUCT_LIST_RATING_BAR"
internal const val TEST_PRODUCT_LIST_K1_LOGO = "TEST_PRODUCT_LIST_K1_LOGO"
internal const val TEST_PRODUCT_LIST_WAS_PRICE = "TEST_PRODUCT_LIST_WAS_PRICE"
internal const val TEST_PRODUCT_LIST_K1_PURCHASE_BENEFIT = "TEST_PRODUCT_LIST_K1_PURCHASE_BENEFIT"

@Composable
fun ProductList(
    onItemClick: (Int) -> Unit,
    productList: List<ProductItem>,
) {
    // The public entry point only delegates; the previews call the private content function
    // directly.
    ProductListContent(onItemClick, productList)
}

@Composable
private fun ProductListContent(
    onItemClick: (Int) -> Unit,
    productList: List<ProductItem>,
) {

    // The 12dp content padding scrolls with the cards, and spacedBy puts 4dp only between cards;
    // three cards span 3*135 + 2*4 + 2*12 = 437dp.
    LazyRow(
        modifier = Modifier
            .testTag(TEST_PRODUCT_LIST)
            .fillMaxWidth(),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // No key is given, so Compose ties each card's state to its position in the list rather
        // than to itemId.
        items(productList) { item ->
            ProductListItem(onItemClick, item)
        }
    }
}


@Composable
private fun ProductListItem(onItemClick: (Int) -> Unit, item: ProductItem) {
    // The fixed 135dp width keeps every card the same size, and clickable covers the whole column,
    // so a tap anywhere on the card passes item.itemId to the callback.
    Column(
        modifier = Modifier
            .width(135.dp)
            .clickable {
                onItemClick(item.itemId)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The image fills the card width with a gray background, and its height is capped at 90dp;
        // modifierBox sizes the outer box to the same 135 by 90dp.
        ImageWithPlaceholder(
            imageUrl = item.imageUrl,
            modifier = Modifier
                .background(Color.Gray)
                .fillMaxWidth()
                .sizeIn(
                    maxHeight = 90.dp
                ),
            resaisable = false,
            modifierBox = Modifier.size(width = 135.dp, height = 90.dp)
        )

        // Only the text block is padded, so the image runs to the card edges.
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null title leaves no Text at all, and a long title is cut to two lines with an
            // ellipsis.
            if (item.title != null) {
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // Both values must be present; if either is null the row and its test tag are absent.
            // The null checks smart-cast both values for the call.
            if (item.rating != null && item.ratingNumber != null) {
                ProductItemRating(item.rating, item.ratingNumber)
            }

            // Pricing is always composed, even when every price field is null, because the spacer
            // and benefit badge still take space.
            ProductItemPricing(
                item.isK1LogoShown,
                item.showPrice,
                item.wasPrice,
                item.wasPriceText,
                item.k1Benefit,
            )
        }
    }
}

@Composable
private fun ProductItemRating(
    rating: Double,
    ratingNumber: Int,
) {
    Row(
        modifier = Modifier.testTag(TEST_PRODUCT_LIST_RATING_BAR),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Double rating is narrowed to Float for the bar, so 4.5 becomes 4.5f.
        MelnolorRatingBar(
            rating = rating.toFloat(),
            boxSize = 1.dp
        )

        // The count is shown as its plain integer text, so 10 shows as "10".
        Text(
            text = ratingNumber.toString(),
            modifier = Modifier.padding(4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
private fun ShowPriceView(
    showPrice: String?,
) {
    // A null price drops the whole row. The currency sign comes from a string resource in a
    // smaller style, nudged down 1dp, so "1,199.99" is drawn as that sign followed by the number.
    if (showPrice != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.product_item_dollar_sign),
                modifier = Modifier.padding(top = 1.dp),
                style = MaterialTheme.typographyExt.pdp.subOnPdp
            )

            Text(
                text = showPrice,
                style = MaterialTheme.typographyExt.pdp.mainOnList,
            )
        }
    }
}

@Composable
private fun WasPriceView(wasPrice: AnnotatedString?, wasPriceText: String?) {
    // Both a non-null price and a non-blank label are needed, so a label of "  " hides the row
    // even when wasPrice is set. Because wasPrice is an AnnotatedString, any span styling the
    // caller built is kept.
    if (wasPrice != null && !wasPriceText.isNullOrBlank()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = wasPriceText,
                style = MaterialTheme.typography.bodySmall,
            )

            Text(
                text = wasPrice,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .testTag(TEST_PRODUCT_LIST_WAS_PRICE),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun ProductItemPricing(
    isK1LogoShown: Boolean,
    showPrice: String?,
    wasPrice: AnnotatedString?,
    wasPriceText: String?,
    k1Benefit: K1PurchaseBenefit
) {
    // This full-width modifier is used for the outer row and is also passed to the benefit badge,
    // so the badge spans the card width.
    val modifier = Modifier.fillMaxWidth()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.padding(vertical = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The logo and its test tag appear only when the flag is true.
            if (isK1LogoShown) {
                Image(
                    painter = painterResource(R.drawable.kf_logo),
                    contentDescription = stringResource(R.string.melnolor_first),
                    modifier = Modifier
                        .padding(top = 6.dp, end = 2.dp, bottom = 6.dp)
                        .height(12.dp)
                        .testTag(TEST_PRODUCT_LIST_K1_LOGO)
                )
            }

            ShowPriceView(showPrice)

            WasPriceView(wasPrice, wasPriceText)

            // Padding on an empty Spacer becomes its size, 18dp on each side, so it leaves a 36 by
            // 36dp gap above the badge.
            Spacer(
                modifier = Modifier.padding(18.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The badge receives the outer fillMaxWidth modifier, not a fresh one.
                ProductItemK1Benefit(modifier, k1Benefit)
            }
        }
    }
}

@Composable
private fun ProductItemK1Benefit(
    modifier: Modifier = Modifier,
    benefit: K1PurchaseBenefit
) {
    // The caller's modifier is applied first through then, so the width is set before the rounded
    // surfaceVariant background and the tag. This local val shadows the parameter of the same
    // name.
    val modifier = modifier.then(
        Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(4.dp)
            )
            .testTag(TEST_PRODUCT_LIST_K1_PURCHASE_BENEFIT),
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The column centers the benefit text and its "with" row inside the badge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For None, and for any other value, nothing is drawn inside the column. The badge row
            // still carries its background and test tag, and the column's 4dp vertical padding
            // leaves an 8dp-tall rounded strip, so tests find the benefit tag on every card.
            when (benefit) {
                K1PurchaseBenefit.FreeShipping -> {
                    ProductItemK1BenefitFreeShipping()
                }

                K1PurchaseBenefit.ExclusiveDiscount -> {
                    ProductItemK1BenefitExclusiveDiscount()
                }

                K1PurchaseBenefit.None -> {
                }

                else -> {
                }
            }
        }
    }
}

@Composable
private fun ProductItemK1BenefitFreeShipping() {
    // The Text and the Row below go straight into the caller's centered Column, so they stack as a
    // 10sp medium-weight line over a "with" label followed by a 9dp-tall logo.
    val benefitStyle = MaterialTheme.typography.bodySmall.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.W500
    )

    Text(
        text = stringResource(R.string.product_item_k1_benefit_free_shipping),
        style =  benefitStyle
    )

    // a k1 logo with a label 'with'
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.product_item_with_label),
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp)
        )
        Image(
            painter = painterResource(R.drawable.kf_logo),
            contentDescription = stringResource(R.string.melnolor_first),
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .height(9.dp),
        )
    }
}


/**
 * Same layout as the free-shipping badge; only the first line's string resource differs.
 */
@Composable
private fun ProductItemK1BenefitExclusiveDiscount() {
    val benefitStyle = MaterialTheme.typography.bodySmall.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.W500
    )

    Text(
        text = stringResource(R.string.product_item_k1_benefit_exclusive_discount),
        style = benefitStyle
    )

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.product_item_with_label),
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp)
        )
        Image(
            painter = painterResource(R.drawable.kf_logo),
            contentDescription = stringResource(R.string.melnolor_first),
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .height(9.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
@DevicePreviews
private fun ProductListContentFreeShippingPreview() {
    // The sample item fills every optional field, so every conditional part of a card renders in
    // the preview.
    val previews: List<ProductItem> = listOf(
        ProductItem(
            imageUrl = "1.png",
            itemId = 0,
            title = "Melnolor QLED 65 4K UHD HDR Smart TV Android TV™ (Series 9, RQ9510)",
            rating = 4.5,
            ratingNumber = 10,
            isK1LogoShown = true,
            wasPriceText = "Don't Pay",
            wasPrice = AnnotatedString("$1,299.99"),
            showPrice = "1,199.99",
            k1Benefit = K1PurchaseBenefit.FreeShipping
        ),
    )
    // The theme wrapper provides the values that the card reads through MaterialTheme.
    AppTheme() {
        ProductListContent(
            onItemClick = { },
            productList = previews
        )
    }
}

@Preview(showBackground = true)
@Composable
@DevicePreviews
private fun ProductListContentExclusiveDiscountPreview() {
    // Same sample item as the previous preview, except k1Benefit is ExclusiveDiscount.
    val previews: List<ProductItem> = listOf(
        ProductItem(
            imageUrl = "1.png",
            itemId = 0,
            title = "Melnolor QLED 65 4K UHD HDR Smart TV Android TV™ (Series 9, RQ9510)",
            rating = 4.5,
            ratingNumber = 10,
            isK1LogoShown = true,
            wasPriceText = "Don't Pay",
            wasPrice = AnnotatedString("$1,299.99"),
            showPrice = "1,199.99",
            k1Benefit = K1PurchaseBenefit.ExclusiveDiscount
        ),
    )
    AppTheme {
        ProductListContent(
            onItemClick = { },
            productList = previews
        )
    }
}
