package com.melnolor.widget

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class DailyDealWidget : KGlanceAppWidget(), KoinComponent {
    enum class DisplayMode(
        val dealSize: Int,
    ) {
        SINGLE(1),
        DOUBLE(2),
    }

    private val dependency: BrowserSwitchRequest by inject()

    private suspend fun getImage(
        context: Context,
        url: String,
    ): Bitmap? = context.loadImage(url)

    private fun loadDealImage(
        scope: CoroutineScope,
        context: Context,
        deal: DailyDeal,
        imageBitmap: MutableState<Bitmap?>,
    ) {
        // Runs in the caller's scope, so the bitmap is set after drawing has started; it stays
        // null if loading gives nothing.
        scope.launch {
            imageBitmap.value = getImage(context, deal.imageUrl)
        }
    }

    private fun enqueueDailyDealWorker() {
        // The work runs only while a network is connected and the battery is not low.
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
        // Repeat interval of one hour, above WorkManager's 15-minute minimum for periodic work.
        val dailyDealTimer = 1.toLong()
        val workRequest =
            PeriodicWorkRequestBuilder<DailyDealWorker>(dailyDealTimer, TimeUnit.HOURS)
                .addTag("DailyDealWorker")
                .setConstraints(constraints)
                .build()
        val dependency1 = dependency
        // KEEP leaves already-scheduled work under this name as it is, so repeated calls do not
        // reset its timing.
        dependency1.workManager
            .enqueueUniquePeriodicWork(
                "DailyDealWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest,
            )
    }
}
