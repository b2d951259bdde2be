/*
 * Builds the Compose UI of the affiliate shop: a scaffold whose top bar and body follow a local
 * selection-mode flag and the view model's selected products, plus statistics pieces (a summary
 * block, a column header and dated history rows). AffiliateNavigationScaffold observes the view
 * model's LiveData and derives the title, the navigation icon and which overflow entries appear.
 * It passes the same flag and its setter to AffiliateBottomSheetContent and AffiliateShopScreen.
 * Menu entries call view model actions through AffiliateActionButton. The list toggles selection
 * or opens products, and while selecting its rows can be dragged into a new order. The statistics
 * header and history rows use the same column weights, so their columns line up.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import app.ui.actions.ActionRunner
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import com.melnolor.account.affiliate.AffiliateShopHistory
import com.melnolor.account.affiliate.AffiliateShopState
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItemStatus
import com.melnolor.compose.composables.extendedColors

/**
 * One overflow menu row: a drawable resource id and a string resource id, laid out side by side,
 * and the click callback passed straight through to the menu item.
 */
@Composable
fun AffiliateActionButton(
    leadingIcon: Int,
    textId: Int,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description; the text beside it carries the label.
                Icon(
                    painter = painterResource(id = leadingIcon),
                    contentDescription = null,
                )
                // The 8dp start padding is the only gap between icon and label.
                Text(
                    text = stringResource(textId),
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        },
        onClick = onClick,
    )
}

/**
 * Owns selection mode and turns it, plus the view model's LiveData and selection, into the top
 * bar's title, icon, click handler and menu, then shows the body under the scaffold's padding.
 */
@Composable
fun AffiliateNavigationScaffold(viewModel: AffiliateShopViewModel) {
    // Local selection mode; title, navigation icon and menu entries depend on it and on the current selection
    val selectingState = remember { mutableStateOf(false) }
    // The delegate reads and writes the same MutableState object that is handed to ActionRunner
    // below, so both work on one value.
    var isSelecting by selectingState
    // observeAsState without an initial value yields null until the LiveData emits, which is why
    // these are compared with == true further down.
    val isLoading: Boolean? by viewModel.isLoading.observeAsState()
    val isLoaded: Boolean? by viewModel.isLoaded.observeAsState()
    val isError: Boolean? by viewModel.isError.observeAsState()
    val shopState by viewModel.state.observeAsState()
    // Read on every composition; the title, icon and menu flags below all depend on its size.
    val selectedItems = viewModel.selectedProducts
    // Cases are checked in order, so any selection count gets a title. For example, 3 selected
    // gives the plural string, 1 gives the singular one, 0 while selecting asks the user to
    // select, and outside selection the shop title is shown.
    val title = when {
        isSelecting && selectedItems.size > 1 -> R.string.affiliate_shop_selected_items
        isSelecting && selectedItems.size == 1 -> R.string.affiliate_shop_selected_item
        isSelecting && selectedItems.isEmpty() -> R.string.affiliate_shop_select_items
        else -> R.string.affiliate_shop_title
    }
    // The cross appears only while selecting with nothing selected, which is the state where the
    // click leaves selection mode. In every other state the arrow is shown.
    val navigationAction: NavigationIcons =
        if (isSelecting && selectedItems.isEmpty()) NavigationIcons.Cross else NavigationIcons.Arrow
    // Selection mode is left in two steps. The first click clears the selection, which switches
    // the icon to the cross. The second click runs the ActionRunner branch.
    val onNavigationClick: (() -> Unit)? = when {
        isSelecting && selectedItems.isNotEmpty() -> {
            {
                // Clearing the selection does not change isSelecting, so the screen stays in
                // selection mode with an empty selection.
                viewModel.selectedProducts.clear()
            }
        }

        // Leaving selection mode saves the order the items were dragged into.
        isSelecting && selectedItems.isEmpty() -> {
            {
                // Built and invoked on each click, with the view model and the selection state
                // object.
                ActionRunner(3, viewModel, selectingState)()
            }
        }

        else -> null
    }
    // Sharing needs exactly one selected product. With 2 selected, only the delete entry
    // (showSend) remains in the menu.
    val showCopy =
        isSelecting && selectedItems.size == 1
    val showSend =
        isSelecting && selectedItems.isNotEmpty()
    // showPrimary and showSecondary are always equal. Both are true outside selection, so once
    // loaded the menu always appears there.
    val showPrimary =
        !isSelecting
    val showSecondary =
        !isSelecting
    // Statistics are offered only when the shop state has at least one shop item. A null state or
    // a null list counts as empty.
    val showStats = !isSelecting && !shopState?.shopItems.isNullOrEmpty()

    // The menu is only offered once the shop is loaded and at least one entry is visible
    val showDialogMenu = listOf(
        showCopy,
        showSend,
        showPrimary,
        showStats,
        showSecondary
    ).any { it } && isLoaded == true
    // A null overflow menu lets the top bar omit it entirely instead of showing an empty menu.
    val topBarActions: (@Composable () -> Unit)? = if (showDialogMenu) {
        {
            AffiliateBottomSheetContent(
                showCopy = showCopy,
                showSend = showSend,
                showPrimary = showPrimary,
                showStats = showStats,
                showSecondary = showSecondary,
                viewModel = viewModel,
                onSelectingChange = { isSelecting = it }
            )
        }
    } else {
        null
    }
    Scaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(title)),
                navigationIcon = navigationAction,
                navigationManager = LocalNavigationManager.current,
                navigationHandler = onNavigationClick,
                showSearchAction = false,
                overflowMenu = topBarActions,
            )
        }
    ) { paddingValues ->
        AffiliateShopScreen(
            isLoading = isLoading == true,
            isError = isError == true,
            isLoaded = isLoaded == true,
            viewModel = viewModel,
            shopState = shopState,
            isSelecting = isSelecting,
            onSelectingChange = { isSelecting = it },
            modifier = Modifier.padding(paddingValues)
        )
    }
}

/**
 * One dated block of history. Each row splits the width 5.5 : 3 : 1.5 (55%, 30%, 15%) between
 * description, status and value, matching AffiliateStatisticsHeader.
 */
@Composable
fun AffiliateStatisticsList(history: AffiliateShopHistory) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = history.date,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // Each item, including the last, gets its own row and a divider below it. An empty list
        // shows only the date.
        history.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.description,
                    modifier = Modifier
                        .weight(5.5f, true)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The status text comes from the enum value's string resource, so every status
                // needs a displayText resource.
                Text(
                    text = stringResource(
                        item.status.displayText
                    ),
                    modifier = Modifier
                        .weight(3.0f, true)
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    color = when (item.status) {
                        // Only SCHEDULED and APPLIED get extended theme colours; every other
                        // status uses the neutral variant colour.
                        AffiliateShopStatisticsHistoryItemStatus.SCHEDULED -> extendedColors().scheduledColor
                        AffiliateShopStatisticsHistoryItemStatus.APPLIED -> extendedColors().appliedColor
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The value is end-aligned and bold so the credit amounts line up on the right
                // edge.
                Text(
                    text = item.value,
                    modifier = Modifier
                        .weight(1.5f, true)
                        .fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The two padding calls add up: 16dp on each side horizontally and 16dp above and
            // below.
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 16.dp)
                    .height(1.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            )
        }
    }
}

/**
 * Shows three already-formatted strings under fixed labels. topValue is total credits earned,
 * leftValue is credits scheduled and rightValue is credits used.
 */
@Composable
fun AffiliateSummaryRows(
    topValue: String,
    leftValue: String,
    rightValue: String
) {
    // The top value spans the full width; the other two share a row split by a vertical divider
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
        // Only this top divider and the following one are inset differently: the first spans the
        // full width, the second is padded 16dp on each side.
        AffiliateTitledText(
            title = stringResource(R.string.affiliate_shop_statistics_total_credits_earned_label),
            text = topValue
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
        // IntrinsicSize.Min gives the row a definite height taken from its tallest child. This
        // lets fillMaxHeight(0.8f) size the divider to 80% of that height instead of stretching
        // without bound.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal weights give the two values half of the row each, less the 1dp divider.
            AffiliateTitledText(
                modifier = Modifier.weight(1f, true),
                title = stringResource(R.string.affiliate_shop_statistics_credits_scheduled_label),
                text = leftValue
            )
            // A VerticalDivider that is 1dp wide and stretched to the row height draws the
            // vertical separator between the two values.
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight(0.8f)
                    .width(1.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            )
            AffiliateTitledText(
                modifier = Modifier.weight(1f, true),
                title = stringResource(R.string.affiliate_shop_statistics_credits_used),
                text = rightValue
            )
        }
        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
        // Leaves 24dp below the summary before whatever follows it.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Column titles for the history table, using the same 5.5 : 3 : 1.5 weights and paddings as each
 * row of AffiliateStatisticsList so headings sit over their columns.
 */
@Composable
fun AffiliateStatisticsHeader() {
    // The opaque surface background keeps content from showing through if the header is drawn over
    // other items.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
    ) {
        Text(
            text = stringResource(R.string.affiliate_shop_statistics_table_header_history),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.affiliate_shop_statistics_table_header_product),
                modifier = Modifier
                    .weight(5.5f, true)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(R.string.affiliate_shop_statistics_table_header_status),
                modifier = Modifier
                    .weight(3f, true)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(R.string.affiliate_shop_statistics_table_header_credits),
                modifier = Modifier
                    .weight(1.5f, true)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        )
    }
}

/**
 * A label with its value centered below it. The caller's modifier is applied before the 16dp
 * vertical padding, so a weight passed in sizes the whole block.
 */
@Composable
fun AffiliateTitledText(
    modifier: Modifier = Modifier,
    title: String,
    text: String
) {
    Column(
        modifier = modifier
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

/**
 * Overflow menu entries of the shop's top bar, in a fixed order: share, remove, edit details,
 * select items, statistics. Each flag is checked on its own, so all false draws none.
 */
@Composable
fun AffiliateBottomSheetContent(
    showCopy: Boolean,
    showSend: Boolean,
    showPrimary: Boolean,
    showStats: Boolean,
    showSecondary: Boolean,
    viewModel: AffiliateShopViewModel,
    onSelectingChange: (Boolean) -> Unit,
) {
    if (showCopy) {
        // The flag named showCopy drives the share entry, which acts on the one selected product.
        AffiliateActionButton(R.drawable.ic_share, R.string.affiliate_shop_action_share, viewModel::shareSelectedProduct)
    }
    if (showSend) {
        AffiliateActionButton(R.drawable.ic_delete, R.string.affiliate_shop_action_delete) {
            // toList() passes a snapshot of the selection taken at click time, so later changes to
            // selectedProducts do not alter the list being deleted.
            viewModel.deleteProducts(viewModel.selectedProducts.toList())
        }
    }
    if (showPrimary) {
        AffiliateActionButton(R.drawable.ic_affiliate_edit, R.string.affiliate_shop_action_edit, viewModel::editDetails)
    }
    if (showSecondary) {
        // Only switches selection mode on and selects nothing. The title then asks the user to
        // select items and the navigation icon becomes the cross.
        AffiliateActionButton(R.drawable.ic_affiliate_select, R.string.affiliate_shop_action_select) {
            onSelectingChange(true)
        }
    }
    if (showStats) {
        AffiliateActionButton(R.drawable.ic_info_outline, R.string.affiliate_shop_action_statistics, viewModel::viewStatistics)
    }
}

/**
 * The shop's body: loading wins over error, and error over the loaded shop. While selecting, a tap
 * toggles a product's selection; otherwise it opens the product, and a long press starts selecting.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AffiliateShopScreen(
    isLoading: Boolean,
    isError: Boolean,
    isLoaded: Boolean,
    viewModel: AffiliateShopViewModel,
    shopState: AffiliateShopState?,
    isSelecting: Boolean,
    onSelectingChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While selecting, the list is reorderable: each row's handle drags it, ReorderItemLambda moves it in shopProducts.
    val reorderState = rememberReorderableLazyListState(onMove = { from, to -> ReorderItemLambda(viewModel, 0)(from, to) })
    // The loading, error and loaded branches are exclusive. If none matches, for example loaded
    // but with a null state, the box stays empty.
    Box(modifier = modifier.fillMaxSize()) {
        when {
            isLoading -> FullScreenLoadingIndicator()
            // A message from the view model takes precedence; the generic string is used only when
            // errorMessage holds null.
            isError -> ErrorScreen(
                message = viewModel.errorMessage.value ?: stringResource(R.string.affiliate_shop_error_generic),
                onRetryClick = viewModel::fetchAffiliateShop,
            )
            // The reorder state's list state drives the LazyColumn, so the drag library can read
            // item positions. The reorderable modifier is attached only while selecting, so drags
            // cannot start otherwise.
            isLoaded && shopState != null -> LazyColumn(
                state = reorderState.listState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
                    .then(if (isSelecting) Modifier.reorderable(reorderState) else Modifier)
            ) {
                // The header row is only shown outside selection, so the rows' positions are the products'.
                if (!isSelecting) item {
                    Text(
                        text = shopState.username,
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Text(
                        text = shopState.description,
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
                }
                // Both the list key and the ReorderableItem key use the same id string, which is
                // how the drag library matches a row to its item. Two products with equal ids
                // would give duplicate keys, which LazyColumn rejects.
                items(viewModel.shopProducts, key = { it.id.toString() }) { product ->
                    val selected = product in viewModel.selectedProducts
                    ReorderableItem(reorderState, key = product.id.toString()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .combinedClickable(
                                onClick = {
                                    if (isSelecting) viewModel.toggleSelected(product) else viewModel.viewProduct(product)
                                },
                                onLongClick = {
                                    onSelectingChange(true)
                                    viewModel.toggleSelected(product)
                                },
                            )
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (isSelecting) {
                            // The checkbox ignores the new checked value and toggles instead,
                            // which gives the same result as tapping the row.
                            Checkbox(checked = selected, onCheckedChange = { viewModel.toggleSelected(product) })
                        }
                        Text(
                            text = product.title.orEmpty(),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        if (isSelecting) {
                            // Dragging starts only from this handle, and the handle exists only in
                            // selection mode.
                            Icon(
                                painterResource(R.drawable.ic_drag_handle),
                                contentDescription = "Drag handle",
                                modifier = Modifier.padding(start = 12.dp).detectReorder(reorderState),
                            )
                        }
                    }
                    // Placed inside ReorderableItem, so the divider moves together with its row
                    // during a drag.
                    HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
                    }
                }
            }
        }
    }
}
