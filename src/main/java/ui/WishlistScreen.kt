package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.PriceFormatter
import com.melnolor.loading.LoadingState
import com.melnolor.products.wishlist.WishlistScreenContents
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.StateFlow

/** The wishlist: each product's name and price, a tap opens it, "Remove" takes it off the list. */
@Composable
fun WishlistScreen(
    loadStateFlow: StateFlow<LoadingState<*>>,
    onClearAndRefresh: () -> Unit,
    onToggleEditMode: () -> Unit,
    onClickAddToCart: () -> Unit,
    onClickRemoveFromWishlist: () -> Unit,
    onSwipedAddToCart: (Int) -> Any?,
    onSwipedRemoveFromWishlist: (Int) -> Any?,
    onFetchNextPage: () -> Unit,
    onRetryFetchNextPage: () -> Unit,
    onSetSelectedProductId: (Int?) -> Any?,
    onClickedProduct: (RefactorProduct) -> Any?,
    onClickedGoToHome: () -> Unit,
) {
    val loadState by loadStateFlow.collectAsState()
    val contents = loadState.data as WishlistScreenContents? ?: return
    if (contents.wishlistProducts.isEmpty()) {
        Column(Modifier.padding(16.dp)) {
            Text("Your wishlist is empty")
            TextButton(onClick = onClickedGoToHome) { Text("Go to home") }
        }
        return
    }
    LazyColumn {
        items(contents.wishlistProducts, key = { it.id ?: 0 }) { product ->
            Row(Modifier.fillMaxWidth().clickable { onClickedProduct(product) }.padding(16.dp, 8.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(product.title.orEmpty())
                    Text(PriceFormatter.formatPrice(false, product.price))
                }
                TextButton(onClick = { product.id?.let { onSwipedRemoveFromWishlist(it) } }) { Text("Remove") }
            }
        }
    }
}
