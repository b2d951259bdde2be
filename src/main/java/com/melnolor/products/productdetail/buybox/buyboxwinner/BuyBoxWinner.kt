/*
 * Renders the product detail buy box as one padded column: header, price, shipping and seller
 * details, then a purchase action. The price row depends on customerIsKf. The last row depends on
 * the cart: if any cart item's productId equals product.id, a checkout button opens the cart;
 * otherwise buy buttons pass identifiers to the caller's callbacks.
 */
package com.melnolor.products.productdetail.buybox.buyboxwinner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.deeplink.links.SellerUrlAction
import com.melnolor.products.productdetail.buybox.ShippingEstimateAndSeller
import com.melnolor.products.productdetail.buybox.format
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestCart

@Composable
fun BuyBoxWinner(
    product: RefactorProduct,
    cart: RestCart?,
    customerIsKf: Boolean,
    onAddToCart: (String) -> Unit,
    onBuyNow: (String) -> Unit
) {

    val navManager = LocalNavigationManager.current

    Column(modifier = Modifier.padding(16.dp)) {

        BuyBoxWinnerHeader(
            modifier = Modifier.padding(bottom = 16.dp),
            product = product
        )

        BuyBoxWinnerPrice(
            modifier = Modifier.padding(bottom = 16.dp),
            product = product,
            customerIsKf = customerIsKf
        )

        ShippingEstimateAndSeller(
            supplierName = if (!product.isMarketplace) "Store.example" else product.supplierName,
            showDeliveryEstimate = product.isPhysical,
            fastDispatch = product.fastDispatch,
            deliveryEstimate = product.fuzzyHandling?.message,
            supplierUrl = SellerUrlAction.format(product.supplierSlug)
        )

        // A null cart or null items list yields false, so the buy buttons are shown.
        val containsInCart = cart?.items?.map { it.productId }?.contains(
            product.id
        ) ?: false
        if (containsInCart) {
            CheckoutButton(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                // navigateBack runs before navigateToCart.
                with(navManager) {
                    navigateBack()
                    navigateToCart()
                }
            }
        } else {
            BuyButtons(
                modifier = Modifier.padding(top = 16.dp),
                onAddToCart = { product.prodSku?.let(onAddToCart) },
                onBuyNow = { product.slug?.let(onBuyNow) }
            )
        }
    }
}
