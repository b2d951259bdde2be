package com.melnolor.deeplink.links

import android.content.Context
import customer.CustomerSource
import com.google.firebase.b_2
import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import com.melnolor.manager.ApiClientBundle
import okhttp3.HttpUrl

data class HomeUrlAction(override val url: HttpUrl) : UrlAction {
    companion object

    override val isAvailable: Boolean = false

    override suspend fun open(openArgs: OpenArgs) {
        b_2.T(this, openArgs)
    }

    /**
     * Uses none of its arguments or the url. The cast throws if owner is not a NavigationManager.
     */
    override suspend fun open(
        owner: ComposeViewOwner,
        bundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context?
    ) {
        (owner as NavigationManager).navigateToHomeTab()
    }
}
