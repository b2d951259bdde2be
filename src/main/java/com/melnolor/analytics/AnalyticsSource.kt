package com.melnolor.analytics

/**
 * Where an analytics event came from: a fixed source id (for example "HomePage") and the name of
 * the list or section, when there is one.
 */
interface AnalyticsSource {
    val sourceId: String?
    val sourceName: String?
}
