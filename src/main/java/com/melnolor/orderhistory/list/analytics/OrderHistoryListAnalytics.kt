/*
 * Lists the order history list actions an analytics backend must handle and extends
 * AnalyticsTracker2. GAOrderHistoryListAnalytics implements it with tracker events, and two of its
 * methods carry an isSellerProduct flag.
 */
package com.melnolor.orderhistory.list.analytics

import com.melnolor.analytics.AnalyticsTracker2

interface OrderHistoryListAnalytics : AnalyticsTracker2 {

    fun onScreenEntered()

    fun onScreenLeft()

    fun onBackPressed()

    fun onRefresh()

    fun openCancelOrder()

    fun showDetails()

    fun hideDetails()

    fun openChangeAddress()

    fun trackDelivery()

    fun openUserManual()

    fun contactCustomerCare(isSellerProduct: Boolean)

    fun openInvoice()

    fun openItemInvoice(isSellerProduct: Boolean)

}
