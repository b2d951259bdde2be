/*
 * Opens a product detail screen from ProductDetailsParams. handleLinkWithContext forwards
 * idOrSlug, influencer and source to navigateDownToProduct, handleLink defers to the UrlAction
 * default, and isAvailable is always false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import com.melnolor.nav.ProductDetailsParams
import customer.CustomerSource
import okhttp3.HttpUrl

data class ProductDetailUrlAction(override val url: HttpUrl, val params: ProductDetailsParams) :
    UrlAction {
    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    /**
     * params arrive already parsed, so this only navigates.
     */
    override suspend fun handleLinkWithContext(
        viewOwner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        // The second argument is always null, so the link never supplies a value for it.
        viewOwner.navigateDownToProduct(params.idOrSlug, null, params.influencer, params.source)
    }

    companion object
}
