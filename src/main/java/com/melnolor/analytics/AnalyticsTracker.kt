package com.melnolor.analytics

/** The screens that track events under this name use the one [AnalyticEventRepository]. */
typealias AnalyticsTracker = AnalyticEventRepository
