/*
 * Koin definition that builds OrderHistoryListAnalytics around the GoogleAnalyticsManager already
 * registered in the container.
 */
package com.melnolor.app

import com.melnolor.orderhistory.list.OrderHistoryListAnalytics
import com.norvotec.analytics.google.GoogleAnalyticsManager

import org.koin.core.definition.Definition

internal val orderHistoryListAnalyticsDefinition: Definition<OrderHistoryListAnalytics> = {
    OrderHistoryListAnalytics(get<GoogleAnalyticsManager>())
}
