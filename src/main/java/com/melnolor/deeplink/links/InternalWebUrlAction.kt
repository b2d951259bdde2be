package com.melnolor.deeplink.links

import android.content.Context
import customer.CustomerSource
import com.google.firebase.b_2
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl

class InternalWebUrlAction(override val url: HttpUrl) : UrlAction {
    companion object

    override val isAvailable: Boolean = false

    override suspend fun open(openArgs: OpenArgs) {
        b_2.T(this, openArgs)
    }

    /**
     * Passes the HttpUrl itself rather than a string. The cast throws if owner is not a
     * NavigationManager.
     */
    override suspend fun open(owner: ComposeViewOwner, bundle: ApiClientBundle, customerSource: CustomerSource, context: Context?) {
        with(owner as NavigationManager) {
            navigateToWebUrl(url)
        }
    }
}
