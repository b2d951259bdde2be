/*
 * Renders a product's price block from a RefactorProduct and a customerIsKf flag, recomputing
 * every choice from the product's fields on each composition. A top row holds the headline price
 * column on the left and, for physical products only, shipping benefits pushed to the right. When
 * a Melnolor First price exists, that price becomes the headline, a members label sits above it,
 * and a second block below shows the standard price and was text. No state is held here.
 */
package com.melnolor.products.productdetail.buybox.buyboxwinner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.melnolor.products.productdetail.buybox.MelnolorFirstMembers
import com.melnolor.products.productdetail.buybox.MelnolorFirstStandardAndWasPrice
import com.melnolor.products.productdetail.buybox.ProductPrice
import com.melnolor.products.productdetail.buybox.ShippingBenefits
import com.melnolor.products.productdetail.price.PriceViewState
import com.norvotec.refactormodel.RefactorProduct
import com.melnolor.list.product.wasAnnotatedString

@Composable
fun BuyBoxWinnerPrice(modifier: Modifier = Modifier, product: RefactorProduct, customerIsKf: Boolean) {

    // The test is an exact, case-sensitive match, so wasPrice 200.0 with text "Was" gives true,
    // while "was" or a null wasPrice gives false and the headline gets no was text.
    val isWas = product.wasPrice != null && product.wasPriceText == "Was"

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The savings text is looked up twice from the same product, so its presence flag and
            // its text always agree: a null result hides the savings.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // This is the same null test that picks the headline price and shows the lower
                // block, so the label and that block appear together.
                if (product.melnolorFirstPrice != null) {
                    MelnolorFirstMembers()
                }
                // The headline price is the Melnolor First price when there is one, otherwise the
                // customer's price. With the preview values (no Melnolor First price, customersPrice
                // 100.0), it shows 100.0.
                ProductPrice(
                    priceToShow = product.melnolorFirstPrice ?: product.customersPrice,
                    hasMelnolorFirstPrice = product.melnolorFirstPrice != null,
                    displayedWasPriceText = RefactorProduct.wasAnnotatedString(
                        product.wasPrice, product.wasPriceText, product.wasPriceTextAfter
                    ).takeIf { isWas },
                    showSavings = PriceViewState.saveText(product) != null,
                    displayedSavingsText = PriceViewState.saveText(product)
                )
            }
            if (product.isPhysical) {
                // Weight 1f gives the benefits the row width left after the price column, and
                // wrapContentWidth(End, false) shrinks them to their content and right-aligns them
                // within that space.
                ShippingBenefits(
                    modifier = Modifier
                        .weight(
                            weight = 1f
                        )
                        .wrapContentWidth(Alignment.End, false),
                    melnolorClubEligible = product.isMelnolorFirstEligible,
                    freeShipping = product.freeShipping
                )
            }
        }

        // When the headline shows the Melnolor First price, the standard customer price is shown
        // underneath, so the customer's price always appears somewhere.
        if (product.melnolorFirstPrice != null) {
            // Unlike the headline, this was string is passed without the isWas check.
            MelnolorFirstStandardAndWasPrice(
                customerIsKf = customerIsKf,
                standardPrice = product.customersPrice,
                displayedWasText = RefactorProduct.wasAnnotatedString(
                    product.wasPrice, product.wasPriceText, product.wasPriceTextAfter
                )
            )
        }
    }
}

@Preview
@Composable
private fun BuyBoxWinnerPricePreview() {
    val melnolorFirstProduct =
        RefactorProduct(
            saveText = "Save",
            customersPrice = 5.0,
            wasPriceText = "Was",
            wasPrice = 200.0,
            wasPriceTextAfter = "AfterText",
            melnolorFirstPrice = 100.0,
            isPhysical = true,
            isMelnolorFirstEligible = true
        )

    // With a null Melnolor First price, this preview shows no members label and no lower block, so
    // customerIsKf has no effect; isWas is true and isPhysical is true, so the was text and
    // shipping benefits both appear.
    BuyBoxWinnerPrice(
        product = RefactorProduct(
            saveText = "Save",
            customersPrice = 100.0,
            wasPriceText = "Was",
            wasPrice = 200.0,
            wasPriceTextAfter = "After",
            melnolorFirstPrice = null,
            isPhysical = true,
            isMelnolorFirstEligible = true
        ),
        customerIsKf = true
    )
}
