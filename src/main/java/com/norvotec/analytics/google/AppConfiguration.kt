/*
 * Creates the Google Analytics tracker from one of two XML configurations chosen by build type.
 */
package com.norvotec.analytics.google

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.melnolor.common.BuildConstants
import com.norvotec.R

object AppConfiguration {
    fun getTracker(analytics: GoogleAnalytics): Tracker {
        // Production builds get app_tracker; every other build gets app_tracker_staging.
        return if (BuildConstants.IS_PROD) {
            analytics.newTracker(R.xml.app_tracker)
        } else {
            analytics.newTracker(R.xml.app_tracker_staging)
        }
    }
}
