/*
 * Shows the product list screen, whose body switches between the product list and a navigation
 * list that is held in local state. ProductListScreen reads the navigation manager and analytics
 * from composition locals, builds the click and back callbacks, and scrolls the list when the view
 * model sends events. ProductListScreenContents lays out a Scaffold with a search-bar top app bar
 * and animates between the two bodies. The product list opens the navigation list through
 * setShowingNavigationList, and a back press clears it before it leaves the screen.
 */
package com.melnolor.list

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.ext.toMelnolorHttpUrl
import com.melnolor.list.navigations.NavigationItem
import com.melnolor.list.navigations.NavigationList
import com.melnolor.list.navigations.NavigationListState
import com.norvotec.refactormodel.RefactorLightProduct
import com.norvotec.refactormodel.RefactorProduct

@Composable
fun ProductListScreen(
    viewModel: ProductListViewModel,
    navigateToFilter: () -> Unit
) {
    val navManager = LocalNavigationManager.current
    val analytics = LocalProductListAnalytics.current
    val listState = rememberLazyListState()

    // Keyed on navManager and analytics, so the same lambda is reused until one of them changes;
    // navigation runs before the click is tracked with its list position.
    val navigateToDetail: (Int, RefactorProduct) -> Unit = remember(navManager, analytics) {
        { position, product ->
            navManager.navigateDownToProduct(product as RefactorLightProduct)
            analytics.trackProductClicked(position, product)
        }
    }

    // Collects every emitted event, so a repeated event is handled each time it is sent.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                // scrollToItem is a suspend call inside collect, so events are handled one at a
                // time and each jump to the first item ends before the next event is read.
                ProductListEvent.ScrollToTop -> listState.scrollToItem(0)
                // A null event carries no action.
                null -> { /*do nothing */
                }
            }
        }
    }

    // A null value means the product list is shown. This uses plain remember, so the choice is
    // lost when the screen is recreated.
    val (showingNavigationList, setShowingNavigationList) = remember {
        mutableStateOf<NavigationListState?>(null)
    }

    // Not remembered, so this lambda is rebuilt on each recomposition and sees the current value.
    // With a navigation list open, the first back press closes it and the second leaves the
    // screen.
    val navigateBack: () -> Unit = {
        if (showingNavigationList != null) {
            setShowingNavigationList(null)
        } else {
            navManager.navigateBack()
        }
    }

    // The item's href goes through toMelnolorHttpUrl and back to a string before it is opened as a
    // link.
    val handleNavigationListItemClick: (NavigationItem) -> Unit = {
        navManager.openLink(it.href.toMelnolorHttpUrl().toString())
    }

    // The system back press runs the same logic as the top bar's navigation button.
    BackHandler(onBack = navigateBack)

    ProductListScreenContents(
        viewModel,
        navigateBack,
        showingNavigationList,
        handleNavigationListItemClick,
        listState,
        navigateToFilter,
        navigateToDetail,
        setShowingNavigationList
    )
}

/**
 * AnimatedContent on a Transition needs this opt-in.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun ProductListScreenContents(
    viewModel: ProductListViewModel,
    navigateBack: () -> Unit,
    showingNavigationList: NavigationListState?,
    handleNavigationListItemClick: (NavigationItem) -> Unit,
    listState: LazyListState,
    navigateToFilter: () -> Unit,
    navigateToDetail: (Int, RefactorProduct) -> Unit,
    setShowingNavigationList: (NavigationListState?) -> Unit
) {
    // The search bar starts filled with the view model's current keywords.
    Scaffold(
        topBar = {
            val title = MelnolorTopAppBarStandardTitleMode.SearchBar
            MelnolorTopAppBar(
                title,
                navigationManager = LocalNavigationManager.current,
                navigationHandler = navigateBack,
                prefilledSearchTerm = viewModel.keywords
            )
        }
    ) { paddingValues ->
        // Only switch content when toggling between the navigation list and the product list
        updateTransition(showingNavigationList, label = "NavigationList").AnimatedContent(
            contentKey = { it == null }
        ) { navigationListState ->
            if (navigationListState != null) {
                NavigationList(
                    navigationListState,
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    handleNavigationListItemClick,
                )
            } else {
                // Gets the setter so it can open a navigation list, plus the same item click
                // handler that the navigation list uses.
                ProductListContent(
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    viewModel,
                    listState,
                    navigateToFilter,
                    navigateToDetail,
                    setShowingNavigationList,
                    handleNavigationListItemClick
                )
            }
        }
    }
}
