/*
 * Builds the product list's lazy content as a function on LazyListScope: header items, a spacer,
 * then one body chosen from the load state. When isLoading is true it emits the full
 * ProductListHeaderItem, a spacer item and a sticky ProductListStickyTopBar; when it is false it
 * emits the plain ProductListStateItem instead. The body shows a shimmer or an error item only
 * when there is no previous data, and an empty-state text for an empty ContentState. Otherwise it
 * shows the products as grid rows or as single items, depending on isGridViewEnabled. Content
 * types are set per item kind so the lazy list can reuse compositions of the same kind.
 */
package com.melnolor.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.list.headers.HeaderBannerData
import com.melnolor.list.headers.HeaderBannerRow
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorresponse.RestHaggleDiscount
import app.navigation.NavigationListState

/**
 * Implementing Function1<LazyListScope, Unit> makes an instance usable wherever a LazyListScope.()
 * -> Unit content block is expected.
 */
class ProductListLazyContent(
    val isLoading: Boolean?,
    val loadState: LoadingState<*>,
    val horizontalListInitialIndex: Int,
    val headerItems: List<Pair<ResImgRect, Int>>?,
    val headerTitle: String?,
    val headerBanner: HeaderBannerData?,
    val viewModel: ProductListViewModel,
    val headerBannerRow: HeaderBannerRow?,
    val headerLinks: List<NavigationListState>?,
    val discount: RestHaggleDiscount?,
    val bottomSheetContent: String?,
    val navListStates: MutableState<List<NavigationListState>>,
    val onRequestNavigateToViewAllNavigation: (navState: NavigationListState) -> Unit,
    val onFilterClicked: () -> Unit,
    val stickyTopBar: Boolean,
    val isGridViewEnabled: MutableState<Boolean>,
    val emptyStateString: String,
    val itemsPerPage: Int,
    val onProductTileClicked: (pos: Int, product: RefactorProduct) -> Unit,
) : Function1<LazyListScope, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {

        // The header object is created here, outside composition, and captured by the item lambda;
        // only its invoke runs as composable content.
        if (isLoading == true) {
            val header = ProductListHeaderItem(
                headerItems,
                headerTitle,
                headerBanner,
                viewModel,
                headerBannerRow,
                headerLinks,
                discount,
                bottomSheetContent,
                navListStates,
                onRequestNavigateToViewAllNavigation
            )
            scope.item(
                contentType = "header",
                content = { header(this) }
            )
        }

        if (isLoading == true) {
            // Emission order fixes position: the header, then this spacer, then the top bar, which
            // stickyHeader keeps pinned at the top once it is scrolled to.
            scope.item(
                contentType = "top_shape",
                content = { Spacer(Modifier) }
            )
            val topBar = ProductListStickyTopBar(viewModel, onFilterClicked, stickyTopBar, isGridViewEnabled)
            scope.stickyHeader(
                contentType = "top_bar",
                content = { topBar(this) }
            )
        }

        // A null flag shows neither header variant
        if (isLoading == false) {
            // Type 1 selects the breadcrumb-and-title branch of ProductListStateItem, with
            // headerItems as data and headerTitle as extra; any type other than 0 would do the
            // same.
            val nonHeader = ProductListStateItem(1, headerItems, headerTitle)
            scope.item(
                contentType = "non_header",
                content = { nonHeader(this) }
            )
        }

        // This spacer sits between the headers and the body and is emitted for every flag value
        // and every load state.
        scope.item { Spacer(modifier = Modifier.Companion) }

        when {
            // Conditions are checked top to bottom, so an in-progress state that still has
            // prevData skips the shimmer and falls through to the product branch.
            loadState is InProgressState<*> && loadState.prevData == null ->
                scope.item { ProductListShimmerStub() }

            // Errors follow the same rule: with prevData present, products stay on screen instead
            // of the error item. Here the failed state goes in as data and the view model as extra
            // for retry.
            loadState is ErrorState<*> && loadState.prevData == null -> {
                val errorItem = ProductListStateItem(0, loadState, viewModel)
                scope.item { errorItem(this) }
            }

            // A ContentState's data must be a List; only an empty one reaches this text, and a
            // non-empty one goes to the else branch.
            loadState is ContentState<*> && (loadState.data as List<*>).isEmpty() ->
                scope.item {
                    Text(modifier = Modifier.Companion
                        .padding(vertical = 16.dp)
                        .wrapContentSize(Alignment.Center),
                        text = emptyStateString,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Companion.Center
                    )
                }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val products = (loadState.data as List<RefactorProduct>?) ?: emptyList()
                // The state value is read while building the list, so toggling it switches between
                // row items and single items on the next rebuild.
                if (isGridViewEnabled.value) {
                    val rowItems = ProductListRowItems(itemsPerPage, products, onProductTileClicked)
                    // The item count is horizontalListInitialIndex as passed in. In grid mode each
                    // index is a row: index 2 with itemsPerPage 3 covers products 6 to 8.
                    scope.items(
                        count = horizontalListInitialIndex,
                        contentType = { "product_row" },
                        itemContent = { index -> rowItems(this, index) }
                    )
                } else {
                    // In list mode each index is passed straight through as a product position.
                    scope.items(
                        count = horizontalListInitialIndex,
                        contentType = { "product" },
                        itemContent = {
                            ProductItemContent(
                                index = it,
                                products = products,
                                onProductClicked = onProductTileClicked
                            )
                        }
                    )
                }
            }
        }
    }
}
