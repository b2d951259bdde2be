/*
 * Maps a password-reset deep link to navigation: the factory builds an action only for a
 * PasswordReset destination, and handling it passes the target's email, uid and token to the
 * owner's password-reset navigation.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import com.norvotec.model.deeplink.DeepLinkDestination
import com.norvotec.model.deeplink.PasswordReset
import com.norvotec.model.deeplink.PasswordTarget
import okhttp3.HttpUrl

class PasswordResetUrlAction(
    override val url: HttpUrl,
    val passwordTarget: PasswordTarget,
) : UrlAction {

    override val shouldShowLoadingDuringOpen: Boolean = true
    override val isAvailable: Boolean = false

    override suspend fun handleLinkWithContext(
        owner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context,
    ) {
        // Arguments are positional, so email, uid and token must stay in PasswordResetTarget's
        // constructor order.
        owner.navigateToPasswordReset(
            PasswordResetTarget(
                passwordTarget.email,
                passwordTarget.uid,
                passwordTarget.token,
            )
        )
    }

    class Factory : UrlActionFactory {
        /**
         * Any other destination type yields null, so no action is built for it.
         */
        override fun fromDestination(url: HttpUrl, dest: DeepLinkDestination): UrlAction? =
            if (dest is PasswordReset) PasswordResetUrlAction(url, dest.passwordTarget) else null
    }
}
