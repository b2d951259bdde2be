package com.melnolor.account.affiliate

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.PriceFormatter
import app.viewmodel.BaseViewModel
import com.norvotec.refactormodel.AffiliateShopStatistics
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AffiliateShopStatisticsViewModel(
    private val repository: AffiliateRepository
) : BaseViewModel(), KoinComponent {

    private val context: Context by inject()

    val statisticsLiveData: MutableLiveData<List<AffiliateShopHistory>> = MutableLiveData()

    /**
     * Day, full month name and four-digit year, in the device locale taken when the view model is
     * built.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    fun fetchStatistics() {
        viewModelScope.launch {
            // The grouped result replaces the previous value whole. Within each date, items keep
            // their history order.
            val statistics = repository.retrieveAffiliateShopStatistics()
            statisticsLiveData.value = groupHistoryByDate(statistics)
        }
    }

    // One entry per date, in the order the dates first appear in the history
    private fun groupHistoryByDate(statistics: AffiliateShopStatistics): ArrayList<AffiliateShopHistory> {
        // Keys compare by the date values themselves, not the formatted text, so two keys can end
        // up with the same label.
        val grouped = statistics.creditHistory.groupBy { item -> item.date }
        return grouped.map { (date, items) ->
            AffiliateShopHistory(
                date = dateFormat.format(date),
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
