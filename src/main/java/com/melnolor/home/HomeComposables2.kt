/*
 * Builds the home screen in Compose. HomeScreen wraps a scaffold with a collapsing search bar and
 * an optional bottom sheet. HomeScreenContents collects loader state and sections from
 * HomeViewModel into a pull-to-refresh LazyColumn, and HomeSection picks a layout for each section
 * subtype. Product rows share one path: ProductList and ProductGrid go through
 * ItemListWithActions, which turns (index, model) callbacks into no-argument click lambdas, and
 * then through ItemList, which lays items out in a horizontal LazyRow. Paging follows the list's
 * scroll position: reaching the last item asks the view model for the next section unless a load
 * is running.
 */
package com.melnolor.home

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.melnolor.core.product_list.product.ProductItemModel
import com.melnolor.list.product.SearchField
import com.melnolor.list.product.TallProductSize
import com.melnolor.loading.Loading
import com.melnolor.richtext.RichText
import com.norvotec.managers.CustomerManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import productbelt.ProductBeltComposable
import home.model.HomeSection
import com.melnolor.compose.composables.AppTheme

/**
 * Renders each item as a ProductItemComponent with both actions wired. Clicks go to callback and
 * add-to-cart taps go to contentCallback, each with the item's position in items.
 */
@Composable
fun ProductList(
  items: List<ProductItemModel>,
  callback: (Int, ProductItemModel) -> Unit,
  contentCallback: (Int, ProductItemModel) -> Unit,
  modifier: Modifier,
) {
  ItemListWithActions(
    items = items,
    callback = callback,
    contentCallback = contentCallback,
    modifier = modifier,
    content = { product, onClick, onAddToCart ->
      ProductItemComponent(
        model = product.value,
        onClick = onClick,
        onAddToCart = onAddToCart
      )
    }
  )
}

/**
 * A generic horizontal row with 8 dp gaps. Each element reaches content wrapped in IndexedValue so
 * the slot knows its position; for example, the third item arrives as IndexedValue(2, item). An
 * empty list yields an empty row.
 */
@Composable
fun <T> ItemList(
  items: List<T>,
  modifier: Modifier,
  content: @Composable (IndexedValue<T>) -> Unit
) {
  LazyRow(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    itemsIndexed(
      items = items
    ) { index, product ->
      content(IndexedValue(index, product))
    }
  }
}

/**
 * For every item it builds two closures that capture that item's index and value. The content slot
 * therefore only calls onClick or onAddToCart, and the outer callback or contentCallback receives
 * the (index, model) pair.
 */
@Composable
fun ItemListWithActions(
  items: List<ProductItemModel>,
  callback: (Int, ProductItemModel) -> Unit,
  contentCallback: (Int, ProductItemModel) -> Unit,
  modifier: Modifier,
  content: @Composable (IndexedValue<ProductItemModel>, () -> Unit, () -> Unit) -> Unit
) {
  ItemList(
    items = items,
    modifier = modifier,
    content = { product ->
      content(
        product,
        { callback(product.index, product.value) },
        { contentCallback(product.index, product.value) }
      )
    }
  )
}

/**
 * Whether the sheet shows is decided by the caller composing this or not; sheetState is passed
 * straight through. The dismiss wrapper is remembered keyed on onDismissRequest, so a new wrapper
 * is made only when the caller passes a different function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDialog(
  content: @Composable () -> Unit,
  sheetState: SheetState,
  onDismissRequest: () -> Unit
) {
  ModalBottomSheet(
    onDismissRequest = remember(onDismissRequest) { { onDismissRequest() } },
    sheetState = sheetState,
    containerColor = MaterialTheme.colorScheme.background,
    content = {
      content()
    }
  )
}

/**
 * Uses the same horizontal row as ProductList but draws the brand belt item. The third closure is
 * ignored, so contentCallback is never invoked from here.
 */
@Composable
fun ProductGrid(
  items: List<ProductItemModel>,
  callback: (Int, ProductItemModel) -> Unit,
  contentCallback: (Int, ProductItemModel) -> Unit,
  modifier: Modifier,
) {
  ItemListWithActions(
    items = items,
    callback = callback,
    contentCallback = contentCallback,
    modifier = modifier,
    content = { product, onClick, _ ->
      ProductItemComposables.BrandBeltProductItem(
        model = product.value,
        onClick = onClick
      )
    }
  )
}

/**
 * A pager with one fixed 316 dp page per item. pageCount is a lambda reading items.size, so the
 * count follows the current list. Clicks and add-to-cart report the page number as the item's
 * position.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeCarousel(
  items: List<ProductItemModel>,
  callback: (Int, ProductItemModel) -> Unit,
  contentCallback: (Int, ProductItemModel) -> Unit,
  modifier: Modifier,
) {
  val pagerState = rememberPagerState(pageCount = { items.size })
  val scope = rememberCoroutineScope()
  // Reading the flag here makes the effect below restart each time scrolling starts or stops.
  val isScrollInProgress = pagerState.isScrollInProgress
  LaunchedEffect(isScrollInProgress, scope) {
    // Settles the carousel on its current page once a scroll has ended
    if (!isScrollInProgress && items.isNotEmpty()) {
      scope.launch {
        // coerceAtMost clamps the target to a valid page: if the pager is on page 5 and items
        // shrink to 3, it scrolls to page 2. The isNotEmpty guard keeps lastIndex from being -1.
        pagerState.animateScrollToPage(pagerState.currentPage.coerceAtMost(items.lastIndex))
      }
    }
  }
  HorizontalPager(
    state = pagerState,
    modifier = modifier,
    pageSize = PageSize.Fixed(316.dp)
  ) { page ->
    ProductItemComponent(
      model = items[page],
      onClick = { callback(page, items[page]) },
      onAddToCart = { contentCallback(page, items[page]) }
    )
  }
}

/**
 * A shadowed surface column with a clickable image above a search field. The image fires
 * launchAction. The field is given a fixed empty value, so it shows searchHint as its placeholder,
 * and tapping it calls onClick.
 */
@Composable
fun SearchBar(
  searchHint: String,
  onClick: () -> Unit,
  launchAction: () -> Unit
) {
  Column(
    modifier = Modifier
      .shadow(4.dp)
      .background(MaterialTheme.colorScheme.surface, RectangleShape)
      .padding(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Image(
      painter = painterResource(2131231117),
      contentDescription = stringResource(2132017612),
      modifier = Modifier
        .clickable(onClick = launchAction)
        .padding(8.dp)
    )
    SearchField(
      value = "",
      onClick = onClick,
      placeholder = {
        Text(text = searchHint)
      }
    )
  }
}

/**
 * Each item is shown as text from its toString(). A tap passes the item itself, not its index, to
 * headerContent.
 */
@Composable
fun <T> ListWithHeader(
  items: List<T>,
  headerContent: (T) -> Unit,
  modifier: Modifier
) {
  ItemList(
    items = items,
    modifier = modifier,
    content = { item ->
      Text(
        text = item.value.toString(),
        modifier = Modifier.clickable { headerContent(item.value) }
      )
    }
  )
}

/**
 * The surface's click wrapper is remembered keyed on onClick, while the inner text handles onClick
 * and onLongClick through combinedClickable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActionButton(
  text: String,
  onClick: () -> Unit,
  onLongClick: () -> Unit
) {
  // Nothing is shown for an empty text
  if (text.isNotEmpty()) {
    val onSurfaceClick = remember(onClick) { { onClick() } }
    Surface(
      modifier = Modifier
        .clickable(onClick = onSurfaceClick)
        .fillMaxWidth()
        .fillMaxWidth()
    ) {
      Text(
        text = text,
        modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)
      )
    }
  }
}

/**
 * The Box overlays two full-width rows. The first holds an icon, rich text that takes a 0.6 weight
 * of the row's free width, and a further composable. The second puts a 32 dp close button at the
 * end edge that calls onClick.
 */
@Composable
fun TitleRow(
  text: String,
  onClick: () -> Unit
) {
  Box(
    modifier = Modifier.fillMaxWidth()
  ) {
    Row(
      modifier = Modifier
        .padding(start = 16.dp, top = 34.dp, end = 16.dp, bottom = 24.dp)
        .fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        painter = painterResource(2131231128),
        contentDescription = null,
        modifier = Modifier
          .size(28.dp)
          .padding(horizontal = 1.dp),
        tint = AppTheme.colors.iconTint
      )
      RichText(
        text = text,
        modifier = Modifier
          .weight(0.6f)
          .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.bodyMedium
      )
      com.google.firebase.b_2.f(Modifier, false, false, null)
    }
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.End
    ) {
      IconButton(
        onClick = onClick,
        modifier = Modifier.size(32.dp)
      ) {
        Icon(
          imageVector = Icons.Default.Close,
          contentDescription = null
        )
      }
    }
  }
}

/**
 * Owns the state that the bar and contents share: the lazy list state, which lets the search bar
 * scroll the list, the coroutine scope, the sheet state and the showBottomSheet flag.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun HomeScreen(viewModel: HomeViewModel) {
  val density = LocalDensity.current.density
  // The height offset limit is -40 * density pixels, so the bar can hide at most 40 dp. With
  // enterAlways it starts returning as soon as the user scrolls back up.
  val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
    rememberTopAppBarState(initialHeightOffsetLimit = -40 * density)
  )
  // Full bar height in pixels. At density 2 this is 204 px; fully collapsed, the offset is -80 px,
  // giving (204 - 80) / 2 = 62 dp.
  val topBarHeight = 102 * density

  val lazyListState = rememberLazyListState()
  val scope = rememberCoroutineScope()
  // skipPartiallyExpanded makes the sheet open straight to full height.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val showBottomSheet = remember { mutableStateOf(false) }

  // The flag is cleared only once the sheet has reached Hidden, so the sheet stays composed while
  // hide() animates it out.
  LaunchedEffect(sheetState.currentValue) {
    if (sheetState.currentValue == SheetValue.Hidden) {
      showBottomSheet.value = false
    }
  }

  // nestedScroll feeds list scrolling into the bar's heightOffset, and testTagsAsResourceId
  // exposes test tags as resource ids for UI automation.
  Scaffold(
    modifier = Modifier
      .fsUnmask()
      .nestedScroll(scrollBehavior.nestedScrollConnection)
      .semantics { testTagsAsResourceId = true },
    topBar = {
      // The top bar collapses with the scroll behaviour's height offset
      Box(
        modifier = Modifier.height(((topBarHeight + scrollBehavior.state.heightOffset) / density).dp)
      ) {
        SearchBar(
          searchHint = viewModel.searchHint,
          onClick = { viewModel.onSearchClicked() },
          launchAction = {
            scope.launch { lazyListState.animateScrollToItem(0) }
          }
        )
      }
    },
    content = { paddingValues ->
      HomeScreenContents(
        viewModel = viewModel,
        modifier = Modifier.padding(paddingValues),
        lazyListState = lazyListState,
        scaffoldState = { showBottomSheet.value = true }
      )
      if (showBottomSheet.value) {
        BottomSheetDialog(
          content = {},
          sheetState = sheetState,
          onDismissRequest = {
            scope.launch { sheetState.hide() }
          }
        )
      }
    }
  )
}

/**
 * Turns the loader state into pull-to-refresh behaviour and end-of-list paging, and lists every
 * collected section.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenContents(
  viewModel: HomeViewModel,
  modifier: Modifier,
  lazyListState: LazyListState,
  scaffoldState: () -> Unit
) {
  // Whether this state is Loading drives the refresh indicator, the pull state and the paging
  // guard below.
  val state by viewModel.homeLoader.state.collectAsState()
  // While refreshing, the indicator rests 80 dp below the top.
  val pullToRefreshState = rememberPullRefreshState(
    refreshing = state is Loading,
    onRefresh = { viewModel.refresh() },
    refreshingOffset = 80.dp
  )

  // derivedStateOf recomposes readers only when the boolean flips, not on every scroll frame. With
  // 10 items and last visible index 9, 9 >= 9 gives true. With no visible items, lastOrNull is
  // null and the result is false.
  val isAtEnd = remember {
    derivedStateOf {
      val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
      lastVisibleItem != null && lastVisibleItem.index >= lazyListState.layoutInfo.totalItemsCount - 1
    }
  }
  val reachedEnd = isAtEnd.value

  // Loads the next sections once the end of the list is reached
  LaunchedEffect(reachedEnd, state is Loading) {
    if (reachedEnd && state !is Loading) {
      viewModel.loadNextSection()
    }
  }

  Box(
    modifier = modifier.then(
      Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background, RectangleShape)
        .pullRefresh(pullToRefreshState, enabled = true)
    ),
    contentAlignment = Alignment.TopCenter
  ) {
    // Sections are collected separately from the loader state, so the list can update without a
    // state change.
    val sections by viewModel.sections.collectAsState()
    LazyColumn(
      state = lazyListState
    ) {
      // The section's position in the list is passed on as topPadding.
      itemsIndexed(sections) { index, section ->
        HomeSection(
          section = section,
          topPadding = index,
          viewModel = viewModel
        )
      }
    }
    // Composed after the list, so it draws above it, centred at the top by the Box alignment.
    PullRefreshIndicator(
      refreshing = state is Loading,
      state = pullToRefreshState
    )
  }
}

/**
 * Shows the optional title, then content chosen by the section subtype. Product subtypes build
 * lambdas that add the section itself to every click and add-to-cart event.
 */
@Composable
fun HomeSection(
  section: HomeSection,
  topPadding: Int,
  viewModel: HomeViewModel
) {
  val context = LocalContext.current
  // Collected for every section, whatever its subtype, because the notification branch reads it
  // inside a when.
  val isNotificationPromptHidden by viewModel.isNotificationPromptHidden.collectAsState()

  Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    section.title?.let {
      SectionTitle(it)
    }

    when (section) {
      is HomeSection.HomeCarouselModel -> {
        val onProductClicked = { index: Int, item: ProductItemModel ->
          viewModel.onProductClicked(section, index, item)
        }

        val onAddToCart = { index: Int, item: ProductItemModel ->
          viewModel.onAddToCartButtonTapped(section, index, item)
        }

        HomeCarousel(
          items = section.items,
          callback = onProductClicked,
          contentCallback = onAddToCart,
          modifier = Modifier.fillMaxWidth()
        )
      }

      is HomeSection.HomeBannerModel -> {
        val onProductClicked = { index: Int, item: ProductItemModel ->
          viewModel.onProductClicked(section, index, item)
        }

        val onAddToCart = { index: Int, item: ProductItemModel ->
          viewModel.onAddToCartButtonTapped(section, index, item)
        }

        ProductList(
          items = section.items,
          callback = onProductClicked,
          contentCallback = onAddToCart,
          modifier = Modifier.fillMaxWidth()
        )
      }

      is HomeSection.HomeMenuModel -> {
        ListWithHeader(
          items = section.items,
          headerContent = { action ->
            viewModel.onActionClicked(action)
          },
          modifier = Modifier.fillMaxWidth()
        )
      }

      is HomeSection.HomeBrandBeltModel -> {
        val onProductClicked = { index: Int, item: ProductItemModel ->
          viewModel.onProductClicked(section, index, item)
        }

        val onAddToCart = { index: Int, item: ProductItemModel ->
          viewModel.onAddToCartButtonTapped(section, index, item)
        }

        ProductGrid(
          items = section.items,
          callback = onProductClicked,
          contentCallback = onAddToCart,
          modifier = Modifier.fillMaxWidth()
        )
      }

      is HomeSection.HomeProductBeltModel -> {
        val onProductClicked = { index: Int, item: ProductItemModel ->
          viewModel.onProductClicked(section, index, item)
        }

        val onAddToCart = { index: Int, item: ProductItemModel ->
          viewModel.onAddToCartButtonTapped(section, topPadding, index, item)
        }

        ProductBeltComposable(
          items = section.items,
          callback = onProductClicked,
          contentCallback = onAddToCart,
          tallProductSize = TallProductSize(false, false),
          modifier = Modifier.fillMaxWidth()
        )
      }

      is HomeSection.HomeNotificationPermissionModel -> {
        // The prompt is composed only on API 33 and later. On older versions this section shows
        // just its title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // Fades in, and scales out on a medium-low-stiffness spring once the hidden flag becomes
          // true.
          AnimatedVisibility(
            visible = !isNotificationPromptHidden,
            enter = fadeIn(),
            exit = scaleOut(animationSpec = spring(stiffness = Spring.StiffnessMediumLow))
          ) {
            HomeSectionContent(
              section = section,
              viewModel = viewModel,
              context = context
            )
          }
        }
      }

      is HomeSection.HomeSignInModel -> {
        // Only the first item is used; an empty list leaves the section with just its title.
        val signInData = section.items.firstOrNull()
        signInData?.let {
          AnimatedSignInBlock(
            desc = it.title,
            subBlockDesc = it.subtitle,
            benefitsMap = it.benefits,
            btnText = it.buttonText,
            showDismiss = it.showDismissButton,
            onActionClick = { viewModel.onBannerClicked() },
            onActionViewed = { viewModel.onBannerViewed() },
            customerFlow = (viewModel.customerRepository as CustomerManagerImpl).customerFlow,
            onViewHomeCustomerState = viewModel.customerState
          )
        }
      }
    }
  }
}

/**
 * Creates a section state whose loader provides a single page.
 */
fun createSinglePageLoader(
  sessionId: String,
  fetch: suspend () -> HomeSection,
  markDataAsViewed: (List<ProductView>) -> Unit,
  sessionFlow: Flow<CustomerManagerState>,
  scope: CoroutineScope,
): HomeSectionState {
  // sessionId becomes the sectionId. The loader runs fetch each time it is invoked, and the
  // viewed-data callback is forwarded as it is.
  return HomeSectionState(
    sectionId = sessionId,
    loader = { fetch() },
    markDataAsViewed = { markDataAsViewed(it) },
    sessionFlow = sessionFlow,
    scope = scope,
  )
}
