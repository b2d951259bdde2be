/*
 * Handles password reset links. handleLinkWithContext copies email, uid and token from the
 * PasswordTarget into a PasswordResetTarget and navigates to the reset screen. Unlike the other
 * actions here, this is a plain class, so it has no generated equals or copy. isAvailable is
 * always false.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.manager.ApiClientBundle
import com.norvotec.model.deeplink.PasswordTarget
import customer.CustomerSource
import okhttp3.HttpUrl

class SetNewPasswordUrlAction(override val url : HttpUrl, val passwordTarget: PasswordTarget) : UrlAction {
    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    override suspend fun handleLinkWithContext(
        viewOwner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        val passwordResetTarget =
            PasswordResetTarget(passwordTarget.email, passwordTarget.uid, passwordTarget.token)
        val navigationManager = viewOwner
        navigationManager.navigateToPasswordReset(passwordResetTarget)
    }

    override val isAvailable: Boolean
        get() = false
}
