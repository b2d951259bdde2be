/*
 * Registers a screen-view observer on each fragment instance, using the given page name.
 */
package com.melnolor.analytics.ui

import com.melnolor.common.base.BaseFragment

abstract class AnalyticsViewModelFragment<E>(
    analyticPageName: String
) : BaseFragment() {
    init {
        lifecycle.addObserver(AnalyticScreenViewObserver(analyticPageName, this))
    }
}
