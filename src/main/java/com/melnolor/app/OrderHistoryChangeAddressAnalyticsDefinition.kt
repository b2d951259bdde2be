/*
 * Koin definition that builds OrderHistoryChangeAddressAnalytics from the Android Context supplied
 * when Koin was started.
 */
package com.melnolor.app

import com.melnolor.orderhistory.change_address.OrderHistoryChangeAddressAnalytics

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val orderHistoryChangeAddressAnalyticsDefinition: Definition<OrderHistoryChangeAddressAnalytics> = {
    OrderHistoryChangeAddressAnalytics(androidContext())
}
