package com.melnolor.widget

import com.melnolor.home.HomePageService
import com.norvotec.refactormodel.RestBanner

class DailyDealRepoImpl(
    private val dailyDealApi: HomePageService,
    private val dealPreferences: DailyDealPreferences
) : DailyDealRepository {
    override suspend fun fetchDailyDeals(): Map<DailyDealWidget.DisplayMode, List<RestBanner>> {
        val dealMap = mutableMapOf<DailyDealWidget.DisplayMode, List<RestBanner>>()
        val indexMap = mutableMapOf<DailyDealWidget.DisplayMode, List<Int>>()

        for (mode in DailyDealWidget.DisplayMode.entries) {
            val indices = dealPreferences.getDailyDealIndices(mode.dealSize, mode)
            indexMap[mode] = indices
        }
        // One stored index in any mode takes the rotation path; a mode with none then gets no
        // deals.
        val shouldSearch = indexMap.values.any { it.isNotEmpty() }
        val dailyDeals = dailyDealApi.fetchDeals()
        if (!shouldSearch) {
            // No stored indices yet: start every mode at the first deals
            for (mode in DailyDealWidget.DisplayMode.entries) {
                for (dealIndex in 0..<mode.dealSize) {
                    dealPreferences.setDailyDealIndices(mode, dealIndex to dealIndex)
                }
                // Takes up to mode.dealSize deals; fewer if the service returns fewer.
                dealMap[mode] = dailyDeals.take(mode.dealSize)
            }
        } else {
            for ((mode, indices) in indexMap) {
                dealMap[mode] =
                    dailyDeals.filterIndexed { index, _ -> indices.contains(index) }
                increaseIndices(indices, dailyDeals.size, mode)
            }
        }
        return dealMap
    }

    // Moves each stored index on to the next deal, wrapping around at dataSize
    suspend fun increaseIndices(
        indexMap: List<Int>,
        dataSize: Int,
        mode: DailyDealWidget.DisplayMode
    ) {
        // Slots are renumbered from 0 in list order, since empty slots were dropped when reading.
        var dealIndex = 0
        indexMap.forEach { index ->
            val newIndexy = (index + 1) % dataSize
            dealPreferences.setDailyDealIndices(mode, dealIndex to newIndexy)
            dealIndex++
        }
    }
}

/** Fetches the deals each display mode of the daily deal widget shows next. */
interface DailyDealRepository {
    suspend fun fetchDailyDeals(): Map<DailyDealWidget.DisplayMode, List<RestBanner>>
}
