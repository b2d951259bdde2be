/*
 * Represents a cart deep link that reports itself as unavailable. Its handleLink defers to the
 * UrlAction default, and the context-based path ignores the URL and its own arguments.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl
import customer.CustomerSource

data class CartUrlAction(override val url: HttpUrl) : UrlAction {

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(args: OpenArgs) = super.handleLink(args)

    /**
     * This calls navigateToSectionTab rather than a cart-specific route.
     */
    override suspend fun handleLinkWithContext(owner: ComposeViewOwner, apiClientBundle: ApiClientBundle, customerSource: CustomerSource, context: Context) {
        // No owner data from the URL reaches this call, so every cart link lands on the same tab.
        owner.navigateToSectionTab()
    }

    companion object
}
