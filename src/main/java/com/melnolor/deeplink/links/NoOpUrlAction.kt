/*
 * Stands for a link that is accepted but does nothing: handling it returns Unit without using any
 * argument, and isAvailable false makes DeepLinkResult class it as APP.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

data class NoOpUrlAction(override val url: HttpUrl) : UrlAction{
    override val isAvailable = false

    override suspend fun handleLinkWithContext(
        composeViewOwner: ComposeViewOwner,
        dependencyBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context,
    ) = Unit

    companion object
}
