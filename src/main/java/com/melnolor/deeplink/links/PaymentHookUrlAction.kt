/*
 * Hands the whole payment hook URL to openLinkForceInChrome on the view owner instead of
 * navigating inside the app. handleLink defers to the UrlAction default, and isAvailable is always
 * false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

data class PaymentHookUrlAction(override val url: HttpUrl) : UrlAction {
    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    override suspend fun handleLinkWithContext(
        viewOwner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        viewOwner.openLinkForceInChrome(url.toString())
    }

    companion object {
        val paymentMethods: List<String> = listOf("afterpay", "zippay", "alipay", "splitit")
    }
}
