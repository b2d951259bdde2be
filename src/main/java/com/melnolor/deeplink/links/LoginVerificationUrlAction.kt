/*
 * Signs the customer in with the link's otpTarget when the link is handled and reports the outcome
 * in a toast. Because isAvailable is false, DeepLinkResult classes this action as APP.
 */
package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

data class LoginVerificationUrlAction(
    override val url: HttpUrl,
    val otpTarget: String,
) : UrlAction {
    override val isAvailable = false

    override suspend fun handleLinkWithContext(
        composeViewOwner: ComposeViewOwner,
        dependencyBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        val response = customerSource.loginWithOtp(otpTarget)

        // Exceptions from loginWithOtp are not caught here and reach the caller.
        if(response.success){
            composeViewOwner.showToast("You have signed in successfully!")
        } else{
            composeViewOwner.showToast("Please try signing in again")
        }
    }

    companion object
}
