/*
 * Reports PayPal option events to Google Analytics under the Checkout category: opening the
 * options screen, and each selected option labelled by its analyticsName.
 */
package com.melnolor.expresscheckout.paypal

import com.norvotec.analytics.google.GoogleAnalyticsManager

internal class PayPalAnalytics {

    private val gaInstance = GoogleAnalyticsManager.getInstance()
    private val category = "Checkout"

    fun openOptionsScreen() =
        gaInstance.trackEvent(category, "Open PayPal Options")

    fun onOptionSelected(option: PayPalPaymentOption) =
        gaInstance.trackEvent(category, "Select PayPal Option", option.analyticsName)

}
