/*
 * Renders one competing offer as a price column and an add-to-cart button, with a shipping and
 * seller line below and a divider underneath. Price, shipping and seller details come from the
 * RestBuyBoxProduct, while the RestCart only decides whether the button is enabled. A tap passes
 * the product id up through onAddToCart, and the cart state comes back in as a new cart argument.
 */
package com.melnolor.products.productdetail.buybox.buyboxlosers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.compose.composables.Keyline
import com.melnolor.deeplink.links.SellerUrlAction
import com.melnolor.products.productdetail.buybox.MelnolorFirstMembers
import com.melnolor.products.productdetail.buybox.ProductPrice
import com.melnolor.products.productdetail.buybox.ShippingBenefits
import com.melnolor.products.productdetail.buybox.ShippingEstimateAndSeller
import com.melnolor.products.productdetail.buybox.format
import com.norvotec.refactormodel.RestBuyBoxProduct
import com.norvotec.refactormodel.RestCart

@Composable
fun BuyBoxLoser(
    buyBoxProduct: RestBuyBoxProduct,
    cart: RestCart?,
    onAddToCart: (Int) -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text column all the width the button does not use.
            Column(Modifier.weight(1f)) {
                // apply runs only on a non-null value, so the members banner appears only when a
                // Melnolor First price exists.
                buyBoxProduct.melnolorFirstPrice?.apply { MelnolorFirstMembers() }

                // Melnolor First price wins over the regular price, and 0.0 is shown when both are
                // null. For example, melnolorFirstPrice 8.0 and price 10.0 shows 8.0 as a member
                // price.
                val price = buyBoxProduct.melnolorFirstPrice ?: buyBoxProduct.price ?: 0.0
                ProductPrice(Modifier, price, buyBoxProduct.melnolorFirstPrice != null, null, false, null)

                // A null isPhysical counts as not physical, so the shipping benefits are hidden.
                if (buyBoxProduct.isPhysical == true) {
                    ShippingBenefits(
                        modifier = Modifier.padding(top = 8.dp),
                        melnolorClubEligible = buyBoxProduct.melnolorClubEligible == true,
                        freeShipping = buyBoxProduct.freeShipping == true
                    )
                }
            }

            // The add button is only shown while the product is not yet in the cart
            val cartContainsProduct = remember(cart) {
                // The check reruns only when a different cart arrives. A null cart or null items
                // gives false and leaves the button enabled. With item ids 3 and 7 and product id
                // 7, the button is disabled.
                mutableStateOf(cart?.items?.map { it.productId }?.contains(buyBoxProduct.id) ?: false)
            }

            BuyBoxLoserAddButton(enabled = !cartContainsProduct.value) {
                // The product id must be non-null here, because a null id throws when the button
                // is tapped.
                onAddToCart(buyBoxProduct.id!!)
            }
        }

        // Only an explicit false swaps in the fixed store name; a null isMarketplace keeps
        // supplierName.
        val supplierName = if (buyBoxProduct.isMarketplace == false) "store.example" else buyBoxProduct.supplierName
        ShippingEstimateAndSeller(
            modifier = Modifier.padding(top = 16.dp),
            showDeliveryEstimate = buyBoxProduct.isPhysical,
            fastDispatch = buyBoxProduct.fastDispatch,
            deliveryEstimate = buyBoxProduct.fuzzyHandling?.message,
            supplierName = supplierName,
            supplierUrl = SellerUrlAction.format(buyBoxProduct.supplierSlug)
        )
    }

    // The divider sits outside the padded column, so it is not inset by that padding.
    Keyline()
}

@Composable
@Preview
private fun BuyBoxLoserPreview() {
    val product = RestBuyBoxProduct(
        melnolorClubEligible = true,
        isPhysical = true,
        freeShipping = true,
        price = 10.0
    )
    RestBuyBoxProduct(
        melnolorClubEligible = true,
        isPhysical = true,
        melnolorFirstPrice = 10.0
    )
    BuyBoxLoser(
        buyBoxProduct = product,
        cart = null, onAddToCart = {}
    )
}
