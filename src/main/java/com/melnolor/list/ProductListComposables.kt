/*
 * Compose screen for a product list backed by ProductListViewModel. ProductListScreen owns the
 * list scroll state and a nullable navigation-list selection, handles back presses and
 * scroll-to-top events, and passes view model callbacks to ProductListScaffold. The scaffold shows
 * either the selected view-all navigation list or ProductListContent. ProductListContent collects
 * the view model's state flows, builds banner headers and hands everything to ProductListBody.
 * Requesting a view-all navigation replaces the product list until back clears the selection.
 */
package com.melnolor.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.fullstory.compose.fsUnmask
import com.melnolor.list.headers.BottomBannerHeader
import com.melnolor.list.headers.TopBannerHeader
import com.melnolor.loading.LoadingState
import locals.LocalComposeViewOwner
import app.navigation.NavigationListState

/**
 * Reads every response-derived value through collected state, so a new response recomposes this
 * content. Banner headers are built only for non-empty banner lists; otherwise null is passed on.
 */
@Composable
fun ProductListContent(
    modifier: Modifier?,
    viewModel: ProductListViewModel,
    listState: LazyListState,
    onLoadMore: (() -> Unit)?,
    onProductAction: ((Any?, Any?) -> Unit)?,
    onRequestNavigateToViewAllNavigation: (NavigationListState) -> Unit,
    isMelnolorFirstEnabled: Boolean
) {
    val uiState = viewModel.productListUIState.collectAsState()
    val response = viewModel.productListResponse.collectAsState()
    val hasMorePages = response.value?.hasMorePages
    val products = response.value?.products
    val title = response.value?.title
    val description = response.value?.description
    // Picks one of two string resources depending on whether a filter is currently applied.
    val filterButtonText = stringResource(
        if (viewModel.isFilterApplied.collectAsState().value) 2132017544 else 2132017936
    )

    // Banner images are requested at their original size
    val topBanners = response.value?.topBanners
    // One image painter is remembered per banner, in banner order, so the painter list matches the
    // banner list index for index.
    val topBannerHeader = if (topBanners != null && topBanners.isNotEmpty()) {
        TopBannerHeader(
            topBanners,
            topBanners.map { banner ->
                rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(banner.imageUrl)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentScale = g_2.a
                )
            }
        )
    } else {
        null
    }

    val bottomBanners = response.value?.bottomBanners
    // Built the same way as the top header, from the bottom banners.
    val bottomBannerHeader = if (bottomBanners != null && bottomBanners.isNotEmpty()) {
        BottomBannerHeader(
            bottomBanners,
            bottomBanners.map { banner ->
                rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(banner.imageUrl)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentScale = g_2.a
                )
            }
        )
    } else {
        null
    }

    // Passed on as State rather than a value, so ProductListBody reads the current value itself.
    val filterAppliedState = viewModel.filterAppliedState.collectAsState()
    val navigations = response.value?.productDisplay?.navigations
    val haggleDiscount = response.value?.haggleDiscount
    // Filter sheet visibility is local to this composition, starts hidden and is handed to
    // ProductListBody.
    val isFilterSheetVisible = remember { mutableStateOf(false) }
    val loadingState: LoadingState<*> = viewModel.productList.collectAsState().value

    BoxWithConstraints {
        ProductListBody(
            loadingState,
            modifier,
            uiState,
            isFilterSheetVisible,
            viewModel,
            filterButtonText,
            hasMorePages,
            onLoadMore,
            isMelnolorFirstEnabled,
            listState,
            products,
            title,
            topBannerHeader,
            bottomBannerHeader,
            navigations,
            haggleDiscount,
            description,
            filterAppliedState,
            onRequestNavigateToViewAllNavigation,
            onProductAction
        )
    }
}

@Composable
fun ProductListScreen(viewModel: ProductListViewModel) {
    val composeViewOwner = LocalComposeViewOwner.current
    val listState = rememberLazyListState()
    // observeAsState yields null until the LiveData holds a value. The effect restarts whenever
    // the observed value changes and scrolls to the first item only for non-null values.
    val scrollToTopEvent = viewModel.scrollToTopEvent.observeAsState().value
    LaunchedEffect(scrollToTopEvent) {
        if (scrollToTopEvent != null) {
            listState.scrollToItem(0)
        }
    }

    // Non-null while a view-all navigation list is shown. remember keeps it across recompositions
    // but not across configuration changes.
    val navigationListState = remember { mutableStateOf<NavigationListState?>(null) }

    // Back first closes an open navigation list before leaving the screen
    val onBack: () -> Unit = {
        if (navigationListState.value != null) {
            navigationListState.value = null
        } else {
            composeViewOwner.onBackPressed()
        }
    }
    BackHandler(onBack = onBack)

    val navigationList = navigationListState.value
    // Remembered so the same callback instance is passed on each recomposition. It stores the
    // requested state, which makes the scaffold show the navigation list.
    val onRequestNavigateToViewAllNavigation = remember {
        { requested: NavigationListState -> navigationListState.value = requested }
    }
    ProductListScaffold(
        viewModel,
        onBack,
        navigationList,
        listState,
        viewModel::loadMore,
        viewModel::onProductAction,
        onRequestNavigateToViewAllNavigation,
        viewModel.isMelnolorFirstEnabled
    )
}

/**
 * Chooses between the navigation list and the product content inside a Scaffold whose top bar gets
 * the same back handler as the system back button.
 */
@Composable
private fun ProductListScaffold(
    viewModel: ProductListViewModel,
    onBack: () -> Unit,
    navigationList: NavigationListState?,
    listState: LazyListState,
    onLoadMore: (() -> Unit)?,
    onProductAction: ((Any?, Any?) -> Unit)?,
    onRequestNavigateToViewAllNavigation: (NavigationListState) -> Unit,
    isMelnolorFirstEnabled: Boolean
) {
    Scaffold(
        modifier = Modifier.fsUnmask(),
        topBar = { ProductListTopBar(viewModel, onBack) }
    ) { paddingValues ->
        if (navigationList != null) {
            // This view keeps its own scroll state, so the product list position is kept for the
            // return.
            ViewAllNavigationList(navigationList, rememberLazyListState())
        } else {
            // Scaffold padding is applied here so the content sits below the top bar.
            ProductListContent(
                Modifier.padding(paddingValues),
                viewModel,
                listState,
                onLoadMore,
                onProductAction,
                onRequestNavigateToViewAllNavigation,
                isMelnolorFirstEnabled
            )
        }
    }
}
