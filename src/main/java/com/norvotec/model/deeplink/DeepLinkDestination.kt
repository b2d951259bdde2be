/*
 * A closed set of deep-link targets; each Simple entry names one parameterless target.
 */
package com.norvotec.model.deeplink

sealed interface DeepLinkDestination {
    enum class Simple : DeepLinkDestination {
        OrderHistoryList, Cart, Home, BrandList, TrackUrl, External, InAppBrowser, Redirect, WebView
    }
}
