/*
 * Draws the wishlist from the WishlistScreenContents held in the loading state. It shows nothing
 * while that data is absent, an empty message when there are no products, and otherwise a
 * scrolling list with an edit toggle. Edit mode and selection are read from the contents, so the
 * screen keeps no state of its own. Each tap only calls back, and the next state redraws the
 * screen.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.PriceFormatter
import com.melnolor.R
import com.melnolor.loading.LoadingState
import com.melnolor.products.wishlist.WishlistScreenContents
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.flow.StateFlow

/**
 * The wishlist: each product's name and price, a tap opens it, "Add to cart" (unless sold out) and "Remove" act on it.
 * "Edit" turns on edit mode: a tap selects a product, and the buttons below act on the selection.
 */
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
    // Returns early and draws nothing while the state's data is null.
    val contents = loadState.data as WishlistScreenContents? ?: return
    if (contents.wishlistProducts.isEmpty()) {
        Column(Modifier.padding(16.dp)) {
            Text("Your wishlist is empty")
            TextButton(onClick = onClickedGoToHome) { Text("Go to home") }
        }
        return
    }
    val editing = contents.isEditModeEnabled
    Column {
        // Shows the done string in edit mode and "Edit" otherwise.
        TextButton(onClick = onToggleEditMode) { Text(if (editing) stringResource(R.string.done) else "Edit") }
        // weight(1f) gives the list the space above the edit-mode buttons.
        LazyColumn(Modifier.weight(1f)) {
            // Keys rows by product id; a null id uses key 0.
            items(contents.wishlistProducts, key = { it.id ?: 0 }) { product ->
                val select = { onSetSelectedProductId(product.id) }
                // In edit mode a tap selects the product; otherwise it opens it.
                Row(Modifier.fillMaxWidth().clickable { if (editing) select() else onClickedProduct(product) }.padding(16.dp, 8.dp)) {
                    // Checked when the id is in selectedIdSet. Toggling passes the id to the same
                    // callback as a row tap, so selecting or unselecting is up to
                    // onSetSelectedProductId.
                    if (editing) Checkbox(checked = product.id in contents.selectedIdSet, onCheckedChange = { select() })
                    Column(Modifier.weight(1f)) {
                        Text(product.title.orEmpty())
                        Text(PriceFormatter.formatPrice(false, product.price))
                        // Under the name and price, so the name keeps the row's width.
                        if (!editing) Row {
                            // Acts on this one product by its id and does nothing when the id is
                            // null. The button is hidden for sold-out products.
                            if (!product.isSoldOut) TextButton(onClick = { product.id?.let { onSwipedAddToCart(it) } }) { Text(stringResource(R.string.add_to_cart)) }
                            TextButton(onClick = { product.id?.let { onSwipedRemoveFromWishlist(it) } }) { Text("Remove") }
                        }
                    }
                }
            }
        }
        // These buttons act on the selection held in the contents, so they take no argument.
        if (editing) Row(Modifier.padding(16.dp, 8.dp)) {
            TextButton(onClick = onClickAddToCart) { Text(stringResource(R.string.add_to_cart)) }
            TextButton(onClick = onClickRemoveFromWishlist) { Text("Remove") }
        }
    }
}
