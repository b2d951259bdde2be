/*
 * Completes a one-time sign-in link. It signs in with the uid and token in passwordTarget,
 * refreshes the customer, then opens the account tab with a success toast.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.manager.ApiClientBundle
import com.norvotec.model.deeplink.PasswordTarget
import customer.CustomerSource
import okhttp3.HttpUrl

class OTPLoginUrlAction(
    override val url: HttpUrl,
    val passwordTarget: PasswordTarget,
) : UrlAction {
    override val isAvailable = false

    override suspend fun handleLinkWithContext(
        composeViewOwner: ComposeViewOwner,
        dependencyBundle: ApiClientBundle,
        customerSourceInterface: CustomerSource,
        context: Context
    ) {
        // An ApiException from either call takes the failure path. This includes a failed
        // fetchCustomer after a successful sign-in, and that path still opens the account tab.
        // Other exceptions propagate.
        try {
            customerSourceInterface.signInWithOneTimeLink(passwordTarget.uid, passwordTarget.token)
            customerSourceInterface.fetchCustomer()

            composeViewOwner.navigateToAccountTab()
            composeViewOwner.showToast(context.getString(R.string.otp_verified_successfully_toast_message))
        } catch (e: ApiException) {
            composeViewOwner.navigateToAccountTab()
            composeViewOwner.showToast(context.getString(R.string.password_verification_fail_toast_message))
        }
    }
}
