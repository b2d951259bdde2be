/*
 * Sends a user with no customer to authentication, with redirectTarget as the next URL. For a
 * signed-in user it parses redirectTarget as a deep link and handles it at once with the same
 * arguments.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.deeplink.parseDeepLink
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

class NewLoginUrlAction(
    override val url: HttpUrl,
    val redirectTarget: String?,
) : UrlAction {
    override val isAvailable = false

    override suspend fun handleLinkWithContext(
        composeViewOwner: ComposeViewOwner,
        dependencyBundle: ApiClientBundle,
        customerSourceInterface: CustomerSource,
        context: Context,
    ) {
        if (customerSourceInterface.getCustomer().getOrNull() == null) {
            composeViewOwner.navigateToAuth(
                nextUrl = redirectTarget,
            )
            return
        }

        // A signed-in user with no redirectTarget gets no navigation at all.
        val dl = redirectTarget ?: return

        parseDeepLink(dl)
            .handleLinkWithContext(composeViewOwner, dependencyBundle, customerSourceInterface, context)
    }
}
