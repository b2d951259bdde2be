package com.melnolor.widget

import androidx.work.WorkManager

/**
 * Holds the WorkManager that the daily deal widget schedules its periodic DailyDealWorker with.
 * Koin binds it under DailyDealTimeParser too.
 */
class DailyDealWorkerManager(val workManager: WorkManager)

typealias DailyDealTimeParser = DailyDealWorkerManager
