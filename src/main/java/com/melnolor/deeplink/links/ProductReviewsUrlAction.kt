/*
 * Opens the reviews screen for one product slug via navigateDownToProductReviews on the view
 * owner. handleLink defers to the UrlAction default, and isAvailable is always false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

data class ProductReviewsUrlAction(override val url: HttpUrl, val slug: String) : UrlAction {
    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    /**
     * This opens reviews for slug with null as the second argument.
     */
    override suspend fun handleLinkWithContext(
        viewOwner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        viewOwner.navigateDownToProductReviews(slug, null)
    }

    companion object
}
