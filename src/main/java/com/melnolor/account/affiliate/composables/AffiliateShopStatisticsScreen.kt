/*
 * Renders a statistics screen for an affiliate shop in Jetpack Compose from LiveData exposed by
 * AffiliateShopStatisticsViewModel. AffiliateShopStatisticsScreen observes five streams and shows
 * the loader, the error screen or the content. It checks the flags in that order.
 * AffiliateShopStatisticsContent lays out a pull-to-refresh lazy list with a credits summary, a
 * sticky table header and one block per history date. The retry button and pull-to-refresh both
 * call fetchStatistics on the view model. The table header and the history rows share the same 5.5
 * / 3 / 1.5 column weights, so their columns line up only while both use the same values.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.account.affiliate.AffiliateShopHistory
import com.melnolor.account.affiliate.AffiliateShopStatisticsViewModel
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItemStatus

@Composable
fun AffiliateShopStatisticsScreen(viewModel: AffiliateShopStatisticsViewModel) {
    // observeAsState without an initial value yields null until the LiveData first emits. That is
    // why the branches below compare against true: a flag that is still null counts as hidden.
    val initialLoaderVisibility by viewModel.getInitialLoaderVisibility().observeAsState()
    val errorStateVisibility by viewModel.getErrorStateVisibility().observeAsState()
    val errorStateMessage by viewModel.getErrorStateMessage().observeAsState()
    val contentVisibility by viewModel.getContentVisibility().observeAsState()
    val uiState by viewModel.getUiState().observeAsState()
    // Branches are tried top to bottom, so if the loader and error flags are both true, only the
    // loader shows. If no flag is true, nothing is drawn at all.
    when {
        initialLoaderVisibility == true -> {
            FullScreenLoadingIndicator()
        }
        errorStateVisibility == true -> {
            ErrorScreen(
                message = errorStateMessage ?: stringResource(id = R.string.general_error),
                onRetryClick = viewModel::fetchStatistics,
            )
        }
        contentVisibility == true -> {
            // uiState can still be null here even when contentVisibility is true. The content
            // composable handles that by drawing only its scaffold.
            AffiliateShopStatisticsContent(uiState, viewModel::fetchStatistics)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun AffiliateShopStatisticsContent(state: StatisticsSummaryUiState?, onRefresh: () -> Unit) {
    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(id = R.string.affiliate_shop_statistics_heading)),
                navigationManager = LocalNavigationManager.current,
                showSearchAction = false,
            )
        }
    ) {
        // With a null state, the scaffold and top bar still appear but the body stays empty, with
        // no list and no pull-to-refresh.
        state?.let {
            Box(
                modifier = Modifier.fillMaxSize()
                    .pullRefresh(rememberPullRefreshState(refreshing = false, onRefresh = onRefresh))
            ) {
                LazyColumn(modifier = Modifier.background(MaterialTheme.colorScheme.surface).fillMaxSize()) {
                    item {
                        AffiliateShopStatisticsCreditsSummary(
                            totalCredit = state.totalCredit,
                            scheduledCredit = state.scheduledCredit,
                            usedCredit = state.usedCredit,
                        )
                    }
                    // stickyHeader is what requires the ExperimentalFoundationApi opt-in. The
                    // header stays pinned while history rows scroll under it, and its opaque
                    // surface background keeps those rows from showing through.
                    stickyHeader {
                        AffiliateShopStatisticsTableStickyHeader()
                    }
                    // There is one lazy item per history date, looked up by position. An empty
                    // histories list leaves just the summary and the header.
                    items(state.histories.size) { index ->
                        AffiliateShopStatisticsCreditDateSummary(state.histories[index])
                    }
                }
            }
        }
    }
}

@Composable
private fun AffiliateShopStatisticsCreditsSummary(
    totalCredit: String,
    scheduledCredit: String,
    usedCredit: String,
) {
    // The layout stacks three parts: total credits across the full width, then scheduled and used
    // credits side by side split by a vertical divider, then spacing before the sticky header.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        )
        AffiliateStatisticsCreditValue(
            creditDescription = stringResource(R.string.affiliate_shop_statistics_total_credits_earned_label),
            formattedCreditValue = totalCredit,
        )
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        )
        // IntrinsicSize.Min gives the Row the height of its tallest child. That bounded height
        // lets the vertical divider below fill 80% of it. Inside a LazyColumn item the height
        // would otherwise be unbounded for fillMaxHeight.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both values take weight 1f, so they split the width left over after the 1dp divider
            // equally.
            AffiliateStatisticsCreditValue(
                modifier = Modifier.weight(1f),
                creditDescription = stringResource(R.string.affiliate_shop_statistics_credits_scheduled_label),
                formattedCreditValue = scheduledCredit,
            )
            Divider(
                modifier = Modifier.fillMaxHeight(0.8f).width(1.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            )
            AffiliateStatisticsCreditValue(
                modifier = Modifier.weight(1f),
                creditDescription = stringResource(R.string.affiliate_shop_statistics_credits_used),
                formattedCreditValue = usedCredit,
            )
        }
        Divider(
            modifier = Modifier.height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun AffiliateStatisticsCreditValue(
    modifier: Modifier = Modifier,
    creditDescription: String,
    formattedCreditValue: String,
) {
    // The caller's modifier comes first, so a weight passed from the Row applies before this
    // column's own vertical padding.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = creditDescription,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = formattedCreditValue,
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
private fun AffiliateShopStatisticsTableStickyHeader() {
    // The surface background is needed because this column is used as a sticky header that
    // overlaps scrolled content.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Text(
            text = stringResource(R.string.affiliate_shop_statistics_table_header_history),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // The weights 5.5, 3 and 1.5 sum to 10, giving 55%, 30% and 15% of the row width after
            // the 16dp side padding. The same weights are repeated in
            // AffiliateShopStatisticsCreditDateSummary, so change both together.
            Text(
                text = stringResource(R.string.affiliate_shop_statistics_table_header_product),
                modifier = Modifier.weight(5.5f).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(R.string.affiliate_shop_statistics_table_header_status),
                modifier = Modifier.weight(3f).fillMaxWidth().padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(R.string.affiliate_shop_statistics_table_header_credits),
                modifier = Modifier.weight(1.5f).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(1.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
    }
}

/**
 * Draws one date heading followed by a row and divider for each item recorded on that date.
 */
@Composable
private fun AffiliateShopStatisticsCreditDateSummary(history: AffiliateShopHistory) {
    @Composable
    fun statusColour(status: AffiliateShopStatisticsHistoryItemStatus): Color {
        return when (status) {
            AffiliateShopStatisticsHistoryItemStatus.SCHEDULED -> colorResource(com.melnolor.common.R.color.color_notification)
            AffiliateShopStatisticsHistoryItemStatus.APPLIED -> colorResource(com.melnolor.common.R.color.color_success)
            else -> {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = history.date,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // Each item gets its own divider, including the last one. So every date block ends with a
        // divider before the next date heading.
        history.items.forEach {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it.description,
                    modifier = Modifier.weight(5.5f).fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = stringResource(id = it.status.displayText),
                    modifier = Modifier.weight(3f).fillMaxWidth().padding(horizontal = 8.dp),
                    color = statusColour(it.status),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = it.value,
                    modifier = Modifier.weight(1.5f).fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // align comes from the enclosing Column's scope. The two padding calls inset the line
            // by 16dp on each side and leave 16dp of space above and below it.
            Divider(
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 16.dp)
                    .height(1.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            )

        }

    }

}
