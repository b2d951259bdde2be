/*
 * Loads the affiliate shop's credit statistics, formats the amounts and groups the history by day
 * for the statistics screen. fetchStatistics drives the loader, error flag, error message, content
 * flag and summary state, plus statisticsLiveData with the grouped history. On success the summary
 * and history are published and content is shown. An ApiException hides content and shows a
 * resolved message. The loader is cleared either way.
 */
package com.melnolor.account.affiliate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.PriceFormatter
import app.viewmodel.BaseViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.AffiliateShopStatistics
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class AffiliateShopStatisticsViewModel(
    private val repository: AffiliateRepository
) : BaseViewModel(), KoinComponent {

    private val context: Context by inject()

    /**
     * Gets the same grouped list that goes into the summary state's histories.
     */
    val statisticsLiveData: MutableLiveData<List<AffiliateShopHistory>> = MutableLiveData()

    /**
     * Starts true, so the screen opens on the loader before the first fetch ends.
     */
    private val initialLoaderVisibility = MutableLiveData(true)
    private val errorStateVisibility = MutableLiveData(false)
    private val errorStateMessage = MutableLiveData<String?>()
    private val contentVisibility = MutableLiveData(false)
    private val uiState = MutableLiveData<StatisticsSummaryUiState>()

    fun getInitialLoaderVisibility(): LiveData<Boolean> = initialLoaderVisibility
    fun getErrorStateVisibility(): LiveData<Boolean> = errorStateVisibility
    fun getErrorStateMessage(): LiveData<String?> = errorStateMessage
    fun getContentVisibility(): LiveData<Boolean> = contentVisibility
    fun getUiState(): LiveData<StatisticsSummaryUiState> = uiState

    /**
     * Uses the full month name in the device locale, and its output is also the grouping key.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    fun fetchStatistics() {
        viewModelScope.launch {
            // The grouped result replaces the previous value whole. Within each date, items keep
            // their history order.
            // The full-screen loader shows only until the first result; a reload keeps the content.
            if (uiState.value == null) initialLoaderVisibility.value = true
            try {
                val statistics = repository.retrieveAffiliateShopStatistics()
                val histories = groupHistoryByDate(statistics)
                statisticsLiveData.value = histories
                // Summary totals use the same amount formatter as the history items.
                uiState.value = StatisticsSummaryUiState(
                    totalCredit = PriceFormatter.formatAmount(statistics.totalCredit),
                    usedCredit = PriceFormatter.formatAmount(statistics.usedCredit),
                    scheduledCredit = PriceFormatter.formatAmount(statistics.scheduledCredit),
                    histories = histories,
                )
                errorStateVisibility.value = false
                contentVisibility.value = true
            } catch (e: ApiException) {
                // Only ApiException is handled here; any other exception is not caught.
                errorStateMessage.value = e.displayText(get<ResourceResolver>())
                contentVisibility.value = false
                errorStateVisibility.value = true
            } finally {
                // Runs after success and failure alike, so a failed first load still hides the
                // loader.
                initialLoaderVisibility.value = false
            }
        }
    }

    // One entry per date, in the order the dates first appear in the history
    private fun groupHistoryByDate(statistics: AffiliateShopStatistics): ArrayList<AffiliateShopHistory> {
        // Keys compare by the formatted day text, so items from the same day share one
        // label.
        val grouped = statistics.creditHistory.groupBy { item -> dateFormat.format(item.date) }
        // For history items A1, B1, A2, where A and B are days, the result is day A with A1 and
        // A2, then day B with B1.
        return grouped.map { (date, items) ->
            AffiliateShopHistory(
                date = date,
                items = items.map { item ->
                    AffiliateShopHistoryItem(
                        value = PriceFormatter.formatAmount(item.value),
                        status = item.status,
                        description = item.description
                    )
                }
            )
        } as ArrayList<AffiliateShopHistory>
    }
}
