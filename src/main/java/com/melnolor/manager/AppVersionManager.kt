/*
 * Decides whether the running version is older than the minimum allowed version, and runs a
 * callback if so. checkIfBelowMinAppVersion refreshes the config when the stored fetch timestamp
 * is missing or a day old. It then passes minAllowedVersion to isBelowAppVersion, which compares
 * dotted versions numerically, part by part.
 */
package com.melnolor.manager

import com.melnolor.data.local.prefs.AppPreferences
import java.util.Date
import java.util.concurrent.TimeUnit

class AppVersionManager(private val appPreference: AppPreferences, private val appConfigManager: AppConfigManager) {

    suspend fun checkIfBelowMinAppVersion(currentVersion: String?, function: () -> Unit) {
        val lastFetchTimestamp = appPreference.getAppConfigLastFetchTimestamp()

        // Refresh the app config at most once a day
        if (lastFetchTimestamp == null || Date().time - lastFetchTimestamp >= TimeUnit.DAYS.toMillis(1)) {
            // Refresh failures are ignored, so the check still runs against whatever
            // minAllowedVersion is already held.
            try {
                appConfigManager.fetchAppConfig()
            } catch (e: Exception) {
            }
        }
        if (isBelowAppVersion(currentVersion, appConfigManager.minAllowedVersion)) {
            function()
        }
    }

    fun isBelowAppVersion(subjectVersion: String?, benchmarkVersion: String?): Boolean {

        // An unknown current version counts as too old, while an unknown minimum never blocks.
        if (subjectVersion == null) return true
        if (benchmarkVersion == null) return false

        val eachV1 = subjectVersion.toSubversionIntArray()
        val eachV2 = benchmarkVersion.toSubversionIntArray()

        // A minimum with a single part, such as "5", is ignored and never blocks.
        if (eachV2.size <= 1)
            return false

        val maxSize = maxOf(eachV1.size, eachV2.size)
        for (i in 0 until maxSize) {
            // Missing parts count as 0, so "1.2" against "1.2.1" compares 0 with 1 at the third
            // part and returns true.
            val component1 = eachV1.getOrNull(i) ?: 0
            val component2 = eachV2.getOrNull(i) ?: 0

            if (component1 < component2) return true
            if (component1 > component2) return false
        }

        return false
    }

    /**
     * Each part is read by its leading digits, so "2-beta" counts as 2 and a part with none counts as 0.
     */
    private fun String.toSubversionIntArray() = this.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
}
