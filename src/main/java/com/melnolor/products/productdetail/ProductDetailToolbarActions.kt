/*
 * Two composables draw the product page's share, wishlist and cart controls: one as a toolbar row,
 * the other as a vertical stack of floating buttons. Each collects the view model's productStream
 * and observes wishlistViewModel.isInWishlist, so it recomposes when either changes. The wishlist
 * tap hands the loaded product to the caller's callback. Share and cart taps only run the
 * callbacks passed in.
 */
package com.melnolor.products.productdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import com.norvotec.refactormodel.RefactorProduct

/**
 * Share, wishlist and cart actions for the product page. The wishlist icon follows the wishlist
 * state; wishlist taps do nothing until a product has loaded.
 */
@Composable
fun ProductDetailChildToolbar(
    productDetailViewModel: ProductDetailViewModel,
    toCart: () -> Unit,
    shareButtonClicked: () -> Unit,
    onAddOrRemoveProductToOrFromWishlist: (RefactorProduct) -> Unit,
) {
    // collectAsState starts from the StateFlow's current value, so the first composition already
    // has a state and does not wait for an emission.
    val state by productDetailViewModel.productStream.collectAsState()
    val product = state.data?.product
    // observeAsState stays null until the LiveData has a value, and the icon treats null the same
    // as false, showing the outline heart.
    val isInWishlist by productDetailViewModel.wishlistViewModel.isInWishlist.observeAsState()
    Row {
        IconButton(onClick = shareButtonClicked) {
            Icon(painterResource(R.drawable.ic_share), contentDescription = "Share")
        }
        // The lambda captures the product from this composition, and each recomposition builds a
        // new lambda with the newer product.
        IconButton(onClick = { product?.let(onAddOrRemoveProductToOrFromWishlist) }) {
            Icon(
                painterResource(if (isInWishlist == true) R.drawable.ic_ui_heart_filled else R.drawable.ic_ui_heart_outline),
                contentDescription = "Wishlist"
            )
        }
        IconButton(onClick = toCart) {
            Icon(painterResource(R.drawable.ic_tab_cart), contentDescription = "Cart")
        }
    }
}

/**
 * Floating wishlist and share buttons for the product page, stacked vertically.
 */
@Composable
fun ChildToolbarFab(
    productDetailViewModel: ProductDetailViewModel,
    addOrRemoveProductToOrFromWishlist: (RefactorProduct) -> Unit,
    onShareClicked: () -> Unit,
) {
    // Same reads as the toolbar row above, so both layouts show the same wishlist state for the
    // same view model.
    val state by productDetailViewModel.productStream.collectAsState()
    val product = state.data?.product
    val isInWishlist by productDetailViewModel.wishlistViewModel.isInWishlist.observeAsState()
    Column(Modifier.padding(16.dp)) {
        FloatingActionButton(onClick = { product?.let(addOrRemoveProductToOrFromWishlist) }) {
            Icon(
                painterResource(if (isInWishlist == true) R.drawable.ic_ui_heart_filled else R.drawable.ic_ui_heart_outline),
                contentDescription = "Wishlist"
            )
        }
        // The 8 dp top padding separates the share button from the wishlist button above it, and
        // the column's 16 dp padding surrounds both.
        FloatingActionButton(onClick = onShareClicked, modifier = Modifier.padding(top = 8.dp)) {
            Icon(painterResource(R.drawable.ic_share), contentDescription = "Share")
        }
    }
}
