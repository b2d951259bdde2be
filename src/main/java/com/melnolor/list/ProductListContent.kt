/*
 * Renders a product listing screen from a view model, collecting its metadata, filter flag,
 * navigation categories and paged products as Compose state. Before any content has appeared, a
 * full-screen loading, error or empty overlay is drawn above the list. After the first Content
 * state, that overlay stays hidden for as long as this composable stays in composition. Header
 * blocks and product tiles go into one lazy list, and hasHeaders decides whether the task bar sits
 * above the list or sticks inside it. A LaunchedEffect watches the scroll position and the item
 * count and asks the view model for more products near the end.
 */
package com.melnolor.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.paging.LazyColumnWithPaging
import com.melnolor.compose.composables.paging.Paging3FullScreenLoadErrorAndEmptyStates
import com.melnolor.compose.composables.paging.loadStateErrorMessage
import com.melnolor.list.headers.BigBanners
import com.melnolor.list.headers.HaggleBanner
import com.melnolor.list.headers.ProductListBreadcrumbs
import com.melnolor.list.headers.ProductListNavigationBanner
import com.melnolor.list.headers.ProductListTitle
import com.melnolor.list.headers.SmallBanners
import com.melnolor.list.headers.TextBanners
import com.melnolor.list.headers.TnC
import com.melnolor.list.headers.rememberBigBannerState
import com.melnolor.list.headers.rememberSmallBannerState
import com.melnolor.list.navigations.NavigationItem
import com.melnolor.list.navigations.NavigationListState
import com.melnolor.list.product.ProductTile
import com.melnolor.list.task_bar.TaskBar
import com.melnolor.loading.LoadState
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestListBreadcrumb

/**
 * Number of positions from the end of the loaded data at which the effect below asks for more
 * products.
 */
private const val PRODUCT_LIST_PRELOAD_THRESHOLD = 10

/**
 * Test tag put on the lazy list so UI tests can find it.
 */
const val TEST_PRODUCT_CONTENT_LIST = "TEST_PRODUCT_CONTENT_LIST"

/**
 * Test tag put on every product tile.
 */
const val TEST_PRODUCT_CONTENT_LIST_ITEM = "TEST_PRODUCT_CONTENT_LIST_ITEM"

/**
 * The opt-in is needed for stickyHeader, which holds the task bar when headers are shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListContent(
    modifier: Modifier = Modifier,
    viewModel: ProductListViewModel,
    listState: LazyListState,
    onRequestNavigateToFilter: () -> Unit,
    onProductTileClicked: (Int, RefactorProduct) -> Unit,
    onRequestNavigateToViewAllNavigation: (NavigationListState) -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit
) {
    val metadataUiState = viewModel.metadata.collectAsState()
    // hasHeaders is nullable, so null (no metadata yet) matches neither the == true nor the ==
    // false checks below; until metadata arrives, no task bar and no header block is shown.
    val hasHeaders = metadataUiState.value?.hasHeaders
    val breadcrumbs = metadataUiState.value?.breadcrumbs
    val title = metadataUiState.value?.title
    val tnc = metadataUiState.value?.tnc
    val hasFiltersApplied = viewModel.hasFilterApplied.collectAsState()
    // The empty-result message depends on the filter flag: filter wording when a filter is
    // applied, search wording otherwise.
    val textForResultIfEmpty =
        stringResource(if (hasFiltersApplied.value) R.string.filter_no_result_text else R.string.search_no_result_text)

    val bigBanners = rememberBigBannerState(metadataUiState.value)
    val smallBanners = rememberSmallBannerState(metadataUiState.value)

    val navigationListUiState = viewModel.navigationItems.collectAsState()

    val textBanners = metadataUiState.value?.display?.textBanners
    val haggleBanner = metadataUiState.value?.discount

    // Set once the first Content state is seen and never cleared here, so later loading or error
    // states are handled inside the list instead of by the full-screen overlay.
    val showedContentBefore = remember { mutableStateOf(false) }
    val state =
        viewModel.pagingItems.collectAsState().value
    // Null data counts as zero, which keeps the preload effect from firing before any products
    // exist.
    val size = state.data?.size ?: 0
    // The index counts the header, spacer and sticky task bar items placed before the products.
    // With headers shown it therefore runs up to four positions ahead of the product index.
    val actualFirstVisibleItemIndex by remember {
        derivedStateOf { listState.firstVisibleItemIndex }
    }
    // Keyed on both values, so the check reruns after each scroll step and again when a new page
    // grows the size. While the user is within the threshold, onReachingEndOfList can be called
    // more than once.
    LaunchedEffect(actualFirstVisibleItemIndex, size) {
        // Products must be loaded first. A short list fires at once, since it may not scroll: with
        // 5 products, 0 >= 5 - 10 holds. With 50 products the request fires once the first visible
        // index reaches 40.
        if (size > 0 && actualFirstVisibleItemIndex >= size - PRODUCT_LIST_PRELOAD_THRESHOLD) {
            viewModel.onReachingEndOfList()
        }
    }
    Column(modifier = modifier) {
        if (!showedContentBefore.value) {
            // Drawn in the Column above the list, so the list below it still composes while this
            // overlay shows.
            Paging3FullScreenLoadErrorAndEmptyStates(
                state,
                viewModel::onRetryClick,
                textForResultIfEmpty
            )
            // Flipping the flag during composition hides the overlay from the next recomposition
            // onward.
            if (state is LoadState.Content) {
                showedContentBefore.value = true
            }
        }
        // Without headers the task bar is fixed above the list and does not scroll with it.
        if (hasHeaders == false) {
            TaskBar(
                modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                viewModel = viewModel,
                onRequestNavigateToFilter = onRequestNavigateToFilter
            )
        }
        LazyColumnWithPaging(
            state = listState,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .fillMaxHeight()
                .testTag(TEST_PRODUCT_CONTENT_LIST),
            loadState = state,
            onRetryClick = viewModel::onRetryClick
        ) {
            // All header content is one list item, so it scrolls away as a unit.
            if (hasHeaders == true) {
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = MaterialTheme.colorScheme.background)
                            .padding(bottom = dimensionResource(R.dimen.product_list_header_vertical_padding)),
                    ) {
                        Spacer(Modifier.height(24.dp))
                        // Breadcrumbs appear only when there are two or more of them, as decided
                        // by shouldShowBreadcrumbs.
                        if (breadcrumbs != null && breadcrumbs.shouldShowBreadcrumbs()) {
                            ProductListBreadcrumbs(breadcrumbs)
                        }
                        if (!title.isNullOrEmpty()) {
                            ProductListTitle(title = title)
                        }

                        // The remembered banner states may be null; a null state simply skips that
                        // banner.
                        bigBanners?.let { BigBanners(it) }
                        smallBanners?.let { SmallBanners(it) }

                        // One banner row is drawn per navigation category, and "view all" passes
                        // that same category to the caller.
                        navigationListUiState.value.forEach { category ->
                            ProductListNavigationBanner(
                                state = category,
                                onViewAllClick = {
                                    onRequestNavigateToViewAllNavigation(category)
                                },
                                onItemClick = onNavigationItemClick
                            )
                        }

                        textBanners?.let {
                            TextBanners(banners = it)
                        }

                        haggleBanner?.let {
                            HaggleBanner(it)
                        }

                        tnc?.let {
                            TnC(metadataTnC = it)
                        }
                    }
                }
            }
            // The sticky header pins the task bar to the top while the products scroll beneath it.
            if (hasHeaders == true) {
                item {
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_default)))
                }
                stickyHeader {
                    TaskBar(
                        modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
                        viewModel = viewModel,
                        onRequestNavigateToFilter = onRequestNavigateToFilter
                    )
                }
            }
            // The headerless variant shows only breadcrumbs and title, with no banners, navigation
            // rows or terms.
            if (hasHeaders == false) {
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = MaterialTheme.colorScheme.background)
                    ) {
                        Spacer(Modifier.height(24.dp))
                        if (breadcrumbs != null && breadcrumbs.shouldShowBreadcrumbs()) {
                            ProductListBreadcrumbs(breadcrumbs)
                        }
                        if (!title.isNullOrEmpty()) {
                            ProductListTitle(title = title)
                        }
                    }
                }
            }
            item {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_default)))
            }
            when {
                // Initial loading state
                state is LoadState.InProgress && state.prevData == null -> item {
                    // Order matters in this when: InProgress or Error shows a full item only when
                    // prevData is null; otherwise it falls through to the product tiles.
                    FullScreenLoadingIndicator()
                }

                // Error state
                state is LoadState.Error && state.prevData == null -> item {
                    // The error is turned into a message with the current context before
                    // ErrorScreen shows it.
                    val errorForState = state.error
                    val context = LocalContext.current
                    ErrorScreen(
                        loadStateErrorMessage(errorForState, context),
                        onRetryClick = viewModel::onRetryClick
                    )
                }

                // Empty state
                state is LoadState.Content && state.data.isEmpty() -> item {
                    // Reached only for a Content state whose data is empty; it shows the same
                    // filter- or search-dependent text as the overlay.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp, end = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = textForResultIfEmpty,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                else -> {
                    // Covers Content with items and InProgress or Error states that still have
                    // prevData; null data renders zero tiles.
                    val itemsCount = state.data ?: emptyList()
                    items(itemsCount.size) { index ->
                        val product = itemsCount[index]
                        ProductTile(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 6.dp)
                                .testTag(TEST_PRODUCT_CONTENT_LIST_ITEM),
                            product
                        ) {
                            // index is the product's position within the data, not its position in
                            // the lazy list, which also holds headers and spacers.
                            onProductTileClicked(index, product)
                        }
                    }
                }
            }
        }
    }
}

/**
 * True for two or more breadcrumbs; a single breadcrumb or an empty list gives false.
 */
internal fun List<RestListBreadcrumb>.shouldShowBreadcrumbs(): Boolean = this.size >= 2
