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
import androidx.work.impl.model.f_2
import com.melnolor.account.R
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.affiliate.AffiliateShopHistory
import com.melnolor.account.affiliate.AffiliateShopStatisticsViewModel
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.compose.composables.AffiliateCommonScreenError
import com.melnolor.compose.composables.MelnolorTextField
import com.melnolor.compose.composables.topappbar.MelnolorTopBar
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItemStatus
import com.melnolor.compose.composables.extendedColors
import topbar.TopAppBarViewModel
import app.melnolor.util.MelnolorAppUtils

@Composable
fun AffiliateEditDetailsScreen(
    viewModel: AffiliateEditDetailsViewModel
) {
    // Each value is null until the LiveData first emits. Only an explicit true counts below.
    val isLoading: Boolean? by viewModel.isLoading.observeAsState()
    val isLoaded: Boolean? by viewModel.isLoaded.observeAsState()
    val isError: Boolean? by viewModel.isError.observeAsState()
    val topAppBarViewModel = TopAppBarViewModel(
        title = MelnolorAppUtils.getStringRes(2132017217),
    )
    f_2.h(
        topBar = {
            MelnolorTopBar(
                viewModel = topAppBarViewModel
            )
        }
    ) { _ ->
        when {
            // Loading is checked before loaded. An error, or a state that is neither loading nor
            // loaded, leaves the body empty.
            isLoading == true -> f_2.f()
            isLoaded == true && isError != true -> AffiliateEditDetailsForm(viewModel = viewModel)
        }
    }
}

@Composable
fun AffiliateEditDetailsForm(
    viewModel: AffiliateEditDetailsViewModel
) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth()
    ) {
        Text(
            text = viewModel.title,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp
            ),
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = MelnolorAppUtils.getStringRes(2132017961),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
            style = MaterialTheme.typography.labelMedium
        )

        // The field shows only what the view model holds. Each edit goes through updatePrimaryCode
        // before it appears.
        MelnolorTextField(
            value = viewModel.primaryCode.value,
            onValueChange = { viewModel.updatePrimaryCode(it) },
            modifier = Modifier
                .fillMaxHeight(0.5f)
                .padding(16.dp)
                .fillMaxWidth(),
            label = {
                Text(text = MelnolorAppUtils.getStringRes(R.string.primary_code_view))
            }
        )
        // The spacer takes the leftover column height, so the Save button is placed after it.
        Spacer(modifier = Modifier.weight(1.0f))
        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // The button follows isSaveEnabled. Taps call editDetails on the view model.
            MelnolorAppUtils.PrimaryButton(
                onClick = viewModel::editDetails,
                enabled = viewModel.isSaveEnabled.value,
            ) {
                Text(text = MelnolorAppUtils.getStringRes(R.string.Save))
            }
        }
    }
}

@Composable
fun AffiliateActionButton(
    leadingIcon: Int,
    textId: Int,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative because the text next to it carries the meaning.
                Icon(
                    painter = painterResource(id = leadingIcon),
                    contentDescription = null,
                )
                Text(
                    text = MelnolorAppUtils.getStringRes(textId),
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        },
        onClick = onClick,
    )
}

@Composable
fun AffiliateNavigationScaffold(viewModel: AffiliateShopViewModel) {
    // Local selection mode; title, navigation icon and menu entries depend on it and on the current selection
    var isSelecting by remember { mutableStateOf(false) }
    // These states are nullable until the first emission. They are compared with == true, so null
    // is treated as false.
    val isLoading: Boolean? by viewModel.isLoading.observeAsState()
    val isLoaded: Boolean? by viewModel.isLoaded.observeAsState()
    val isError: Boolean? by viewModel.isError.observeAsState()
    val shopState by viewModel.shopState.observeAsState()
    val selectedItems = viewModel.selectedItems
    // The title depends on selection state: more than one item selected, exactly one, none, or not
    // selecting at all.
    val title = when {
        isSelecting && selectedItems.size > 1 -> 2132017204
        isSelecting && selectedItems.size == 1 -> 2132017203
        isSelecting && selectedItems.isEmpty() -> 2132017202
        else -> 2132017217
    }
    // The cross shows only while selecting with nothing selected. Every other state shows the
    // arrow.
    val navigationAction: NavigationIcons =
        if (isSelecting && selectedItems.isEmpty()) NavigationIcons.Cross else NavigationIcons.Arrow
    // With items selected, the first tap only clears the selection and stays in selection mode. A
    // second tap, now with nothing selected, leaves selection mode. Outside selection mode no
    // handler is passed.
    val onNavigationClick: (() -> Unit)? = when {
        isSelecting && selectedItems.isNotEmpty() -> {
            {
                viewModel.selectedItems.clear()
            }
        }

        isSelecting && selectedItems.isEmpty() -> {
            {
                isSelecting = false
            }
        }

        else -> null
    }
    // Copy needs exactly one selected item. Send accepts one or more.
    val showCopy =
        isSelecting && selectedItems.size == 1
    val showSend =
        isSelecting && selectedItems.isNotEmpty()
    val showPrimary =
        !isSelecting
    val showSecondary =
        !isSelecting
    // A null shop state or a null or empty item list hides the statistics entry.
    val showStats = !isSelecting && !shopState?.items.isNullOrEmpty()

    // The menu is only offered once the shop is loaded and at least one entry is visible
    val showDialogMenu = listOf(
        showCopy,
        showSend,
        showPrimary,
        showStats,
        showSecondary
    ).any { it } && isLoaded == true
    // When selecting with nothing selected, all five flags are false, so no actions are given to
    // the top bar.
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
    f_2.h(
        topBar = {
            MelnolorTopBar(
                viewModel = TopAppBarViewModel(
                    title = MelnolorAppUtils.getStringRes(title),
                    navigationIcon = navigationAction,
                    navigateBack = onNavigationClick,
                    actions = topBarActions,
                ),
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

@Composable
fun AffiliateStatisticsSummary(
    viewModel: StatisticsSummaryUiState?,
    onReturnToStatisticsCompleted: () -> Unit
) {
    f_2.h(
        topBar = {
            MelnolorTopBar(
                viewModel = TopAppBarViewModel(
                    title = MelnolorAppUtils.getStringRes(
                        R.string.referral_statistics_navigation_success
                    ),
                    navigationIcon = NavigationIcons.Cross,
                )
            )
        }
    ) { paddingValues ->
        AffiliateStatisticsContent(
            viewModel = viewModel,
            onReturnToStatisticsCompleted = onReturnToStatisticsCompleted,
            modifier = Modifier.padding(paddingValues)
        )
    }
}

@Composable
fun AffiliateStatisticsList(history: AffiliateShopHistory) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = history.title,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        // Each item adds a row followed by a divider. An empty list shows only the title.
        history.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 5.5, 3 and 1.5 add up to 10, so the columns take 55%, 30% and 15% of
                // the row. They match the header weights in AffiliateStatisticsHeader, so the
                // header and rows line up.
                Text(
                    text = item.description,
                    modifier = Modifier
                        .weight(5.5f, true)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The status enum holds a string resource id, which is resolved here.
                Text(
                    text = MelnolorAppUtils.getStringRes(
                        item.status.displayText
                    ),
                    modifier = Modifier
                        .weight(3.0f, true)
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    color = when (item.status) {
                        AffiliateShopStatisticsHistoryItemStatus.SCHEDULED -> extendedColors().scheduledColor
                        AffiliateShopStatisticsHistoryItemStatus.APPLIED -> extendedColors().appliedColor
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The value column is right-aligned so amounts line up at the end of the row.
                Text(
                    text = item.value,
                    modifier = Modifier
                        .weight(1.5f, true)
                        .fillMaxWidth(),
                    fontWeight = FontWeight.j,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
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
        // The top value sits alone across the full width, above the inner divider.
        AffiliateTitledText(
            title = MelnolorAppUtils.getStringRes(2132017215),
            text = topValue
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
        // IntrinsicSize.Min gives the row a definite height, so the divider's fillMaxHeight(0.8f)
        // can resolve. If the taller cell measures 100dp, the line is 80dp.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AffiliateTitledText(
                modifier = Modifier.weight(1f, true),
                title = MelnolorAppUtils.getStringRes(2132017207),
                text = leftValue
            )
            // A HorizontalDivider that is 1dp wide and stretched to the row height draws the
            // vertical separator between the two values.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxHeight(0.8f)
                    .width(1.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            )
            AffiliateTitledText(
                modifier = Modifier.weight(1f, true),
                title = MelnolorAppUtils.getStringRes(2132017208),
                text = rightValue
            )
        }
        // The bottom divider has no fillMaxWidth, so its width comes from the column's
        // measurement.
        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun AffiliateShopStatisticsScreen(
    viewModel: AffiliateShopStatisticsViewModel
) {
    val isLoading: Boolean? by viewModel.isLoading.observeAsState()
    val isError: Boolean? by viewModel.isError.observeAsState()
    val errorMessage: String? by viewModel.errorMessage.observeAsState()

    val isSummaryLoaded: Boolean? by viewModel.isLoaded.observeAsState()

    val summaryState: StatisticsSummaryUiState? by viewModel.summary.observeAsState()

    // Order matters here. Loading wins over error, and error wins over a loaded summary. If none
    // of them is true, nothing is drawn.
    when {
        isLoading == true -> f_2.f()
        isError == true -> {
            AffiliateCommonScreenError(
                message = errorMessage ?: MelnolorAppUtils.getStringRes(2132017564),
                onRetry = { viewModel.retry() }
            )
        }

        isSummaryLoaded == true -> AffiliateStatisticsSummary(
            viewModel = summaryState,
            onReturnToStatisticsCompleted = {
                viewModel.returnToStatistics()
            }
        )

        else -> Unit
    }
}

@Composable
fun AffiliateStatisticsHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
    ) {
        Text(
            text = MelnolorAppUtils.getStringRes(2132017211),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // These weights must stay in step with the row weights in AffiliateStatisticsList, or
            // the headings drift from their columns.
            Text(
                text = MelnolorAppUtils.getStringRes(2132017212),
                modifier = Modifier
                    .weight(5.5f, true)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = MelnolorAppUtils.getStringRes(2132017213),
                modifier = Modifier
                    .weight(3f, true)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = MelnolorAppUtils.getStringRes(2132017210),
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

@Composable
fun AffiliateTitledText(
    modifier: Modifier = Modifier,
    title: String,
    text: String
) {
    // The caller's modifier, including any weight, is applied first. The vertical padding is added
    // inside it.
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
        // The value sits 16dp below its title and uses the larger title style.
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
