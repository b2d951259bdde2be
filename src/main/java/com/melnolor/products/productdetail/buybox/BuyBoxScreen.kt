/*
 * Renders the screen listing a product's offers by reading the view model's LiveData flags and the
 * cart manager's cart flow, then choosing one body: a full-screen loader, the offer list, or an
 * error screen. The offer list puts the buy box winner first, then a divider, then one row per
 * entry in the product's buyBoxProducts. Add-to-cart, buy-now and retry actions go back to the
 * view model, which drives the flags. A second loader can be drawn over whichever body is showing.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.products.productdetail.buybox.buyboxlosers.BuyBoxLoser
import com.melnolor.products.productdetail.buybox.buyboxwinner.BuyBoxWinner
import com.norvotec.managers.CartManager

@Composable
fun BuyBoxScreen(
    buyBoxViewModel: BuyBoxViewModel,
    cartManager: CartManager,
    customerIsKf: Boolean
) {
    // observeAsState gives null until each LiveData emits, so every flag below is compared with
    // true, and a flag that has not emitted yet counts as off.
    val product by buyBoxViewModel.product.observeAsState()
    // collectAsState is called with no initial value, so cartFlow is a StateFlow and cart always
    // holds a value; only cart.data may be null, and then rows get a null cart.
    val cart by cartManager.cartFlow.collectAsState()
    val initialLoaderVisibility by buyBoxViewModel.initialLoaderVisibility.observeAsState()
    val overlayLoaderVisibility by buyBoxViewModel.overlayLoaderVisibility.observeAsState()
    val contentVisibility by buyBoxViewModel.contentVisibility.observeAsState()
    val errorStateVisibility by buyBoxViewModel.errorStateVisibility.observeAsState()
    val canRetry by buyBoxViewModel.canRetry.observeAsState()
    val errorStateMessage by buyBoxViewModel.errorStateMessage.observeAsState()

    val titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(title = stringResource(R.string.other_offers))

    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = titleMode,
                navigationIcon = NavigationIcons.Arrow,
                navigationManager = LocalNavigationManager.current,
                showSearchAction = false,
            )
        }
    ) {
        // The branches are checked in order, so the initial loader wins over content and content
        // wins over the error screen. If no flag is true, or content is on while product is still
        // null, the body stays empty apart from any overlay loader.
        when {
            initialLoaderVisibility == true -> {
                FullScreenLoadingIndicator()
            }

            (product != null && contentVisibility == true) -> {
                LazyColumn(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface)
                        .fillMaxSize()
                ) {
                    item {
                        BuyBoxWinner(
                            product = product!!,
                            cart = cart.data?.cart,
                            customerIsKf = customerIsKf,
                            onAddToCart = { sku -> buyBoxViewModel.addToCart(sku) },
                            onBuyNow = { slug -> buyBoxViewModel.buyNow(slug) }
                        )
                    }

                    item {
                        Divider()
                    }

                    val buyBoxProducts = product!!.buyBoxProducts
                    // A null or empty buyBoxProducts list adds no loser rows, so the list shows
                    // only the winner and the divider.
                    if (!buyBoxProducts.isNullOrEmpty()) {
                        items(buyBoxProducts) { buyBoxProduct ->
                            BuyBoxLoser(
                                buyBoxProduct = buyBoxProduct,
                                cart = cart.data?.cart,
                                onAddToCart = { productId -> buyBoxViewModel.addToCart(productId) }
                            )
                        }
                    }
                }
            }

            errorStateVisibility == true -> {
                // Retry reloads only when canRetry is true. Before canRetry emits, it counts as
                // false.
                ErrorScreen(
                    message = errorStateMessage ?: stringResource(R.string.error_occurred),
                    onRetryClick = {
                        if (canRetry == true) buyBoxViewModel.retryLoad()
                    }
                )
            }
        }

        // This sits outside the when, so the overlay loader is drawn after, and on top of,
        // whichever branch is showing.
        if (overlayLoaderVisibility == true) {
            FullScreenLoadingIndicator()
        }
    }
}
