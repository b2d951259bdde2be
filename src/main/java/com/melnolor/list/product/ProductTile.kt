/*
 * Renders a product list tile: a clickable, surface-coloured row holding the product image with
 * promo pill, title, optional rating, pricing and an optional benefits bar. ProductTile and
 * CheckboxProductTile both hand their content to the shared ProductLayout, which owns clipping,
 * background, click handling and padding. The checkbox variant puts a checkbox before the same
 * ProductDetails. The corner radius is read from the store configuration whenever the layout
 * composes.
 */
package com.melnolor.list.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.melnolor.common.Store
import com.melnolor.common.StoreConfig
import com.melnolor.compose.composables.topappbar.MelnolorCheckbox
import com.norvotec.refactormodel.RefactorProduct

/**
 * Passed as plain integers to ProductImageAndPromoPill, which decides how they become a size.
 */
private const val PRODUCT_IMAGE_WIDTH = 120

private const val PRODUCT_IMAGE_HEIGHT = 70

/**
 * The AU store gets 8.dp rounded corners and every other store gets square corners.
 */
private fun productCornerRadius() = if (StoreConfig.STORE == Store.AU) 8.dp else 0.dp

@Composable
private fun ProductDetails(
    product: RefactorProduct
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ProductImageAndPromoPill(
                product,
                PRODUCT_IMAGE_WIDTH,
                PRODUCT_IMAGE_HEIGHT
            )

            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title shows as empty text, and titles longer than two lines end in an
                // ellipsis.
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = product.title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The rating row shows only with a non-zero average and a known count, so a 0.0
                // average or a null count hides it. The !! below rest on this check holding when
                // the properties are read again.
                if (product.averageRating != null && product.averageRating != 0.0f && product.numRatings != null) {
                    ProductRatingBarAndReview(
                        modifier = Modifier.padding(bottom = 8.dp),
                        rating = product.averageRating!!,
                        numRatings = product.numRatings!!
                    )
                }

                // Both displayedK1Price and melnolorFirstPrice receive product.melnolorFirstPrice.
                ProductPricing(
                    state = ProductListPriceState(
                        isSoldOut = product.isSoldOut,
                        displayedK1Price = product.melnolorFirstPrice,
                        isGroup = product.isGroup,
                        isSponsored = product.isSponsored,
                        melnolorFirstPrice = product.melnolorFirstPrice,
                        displayedCustomerPrice = product.customersPrice,
                        shouldDisplayLimitedTime = product.shouldDisplayLimitedTime(),
                        displayWasPrice = product.displayWasPrice,
                        wasPrice = product.wasPrice,
                        wasPriceText = product.wasPriceText,
                        wasPriceTextAfter = product.wasPriceTextAfter
                    )
                )
            }
        }
        // Sits below the image row at full column width. It shows if the product is eligible or
        // already has a first price, even when the other condition is false or null.
        if (product.isMelnolorFirstEligible || product.melnolorFirstPrice != null) {
            MelnolorFirstBenefitsBar(product)
        }
    }
}

@Composable
private fun ProductLayout(
    modifier: Modifier,
    onProductTileClicked: () -> Unit,
    content: @Composable () -> Unit
) {
    // Clip comes before background so the surface colour follows the rounded shape. Clickable
    // comes before padding so the padded edge also takes taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(productCornerRadius()))
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onProductTileClicked() }
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        content()
    }
}

@Composable
fun ProductTile(
    modifier: Modifier = Modifier,
    product: RefactorProduct,
    onProductTileClicked: () -> Unit = { }
) {
    ProductLayout(
        modifier = modifier,
        onProductTileClicked = onProductTileClicked
    ) {
        ProductDetails(product)
    }
}

@Composable
fun CheckboxProductTile(
    modifier: Modifier = Modifier,
    product: RefactorProduct,
    onProductTileClicked: () -> Unit = { },
    isChecked:Boolean,
    onToggleCheckbox:(value:Boolean)->Unit
) {
    ProductLayout(
        modifier = modifier,
        onProductTileClicked = onProductTileClicked
    ) {
       // The checked state comes only from isChecked, so the caller must update it from
       // onToggleCheckbox for the box to change. Because the layout is a Row, the checkbox sits
       // left of the details.
       MelnolorCheckbox(
           checked = isChecked,
           onCheckedChange = onToggleCheckbox
       )
        ProductDetails(product)
    }
}
