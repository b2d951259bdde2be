package com.melnolor.deeplink.links

import android.content.Context
import android.net.Uri
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class TrackPackageUrlAction(
    override val url: HttpUrl,
    val courier: String?,
    val trackingNumber: String?,
    val postcode: String?
) : UrlAction {
    val baseUrl: HttpUrl
        get() = url

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    override suspend fun handleLinkWithContext(
        navigationManager: ComposeViewOwner,
        deeplinkManager: ApiClientBundle,
        customerManager: CustomerSource,
        context: Context
    ) {
        // If any of the three values is null, the method returns without navigating.
        if (courier != null && trackingNumber != null && postcode != null) {
            val navManager = navigationManager

            // Values are inserted unescaped. For example, courier "ups", tracking number "1Z9" and
            // postcode "10115" give
            // "/account/dashboard/track/ups/1Z9/?tracking_postal_code=10115".
            val webPath = "/account/dashboard/track/$courier/$trackingNumber/?tracking_postal_code=$postcode"
            // logged-in customers get the in-app tracking screen, others the web page
            if (customerManager.getCustomer().getOrNull() != null) {
                // Unlike webPath, appendQueryParameter encodes each value before it is added to
                // the URI.
                val uri = Uri.parse("melnolor://account/track_item").buildUpon()
                    .appendQueryParameter("courier", courier)
                    .appendQueryParameter("trackingNumber", trackingNumber)
                    .appendQueryParameter("postcode", postcode)
                    .build()
                navManager.openNavigationDeepLink(uri.toString(), null)
            } else {
                // webPath is used only here, as the page to continue to after authentication.
                navManager.navigateToAuth(nextUrl = webPath)
            }
        }
    }

    companion object
}
