package com.melnolor.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyDealWorker(
    private val repo: DailyDealRepository,
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {
            // The repo must be a DailyDealRepoImpl; any other implementation throws here.
            val deals = (repo as DailyDealRepoImpl).fetchDailyDeals()
            // An empty map or all-empty lists count as failure, and the widgets are not updated.
            if (deals.values
                    .toList()
                    .filter { it.isNotEmpty() }
                    .isEmpty()
            ) {
                return@withContext Result.failure()
            }
            updateDailyDealWidgets(context, deals)

            Result.success()
        }
}
