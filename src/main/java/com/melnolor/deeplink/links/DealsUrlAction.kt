/*
 * Carries a deals slug taken from a URL and, on the context path, opens the deals screen for that
 * slug through the owner. handleLink defers to the UrlAction default.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

/**
 * The slug is the only URL-derived value used when handling.
 */
data class DealsUrlAction(override val url: HttpUrl,
                          val slug: String) : UrlAction {

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(args: OpenArgs) = super.handleLink(args)

    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
        // This is only a local alias of owner, and no separate navigation manager is looked up.
        val navManager = owner
        // Destination id of the deals screen
        navManager.navigateToDeals(slug)
    }

    companion object
}
