/*
 * Handles an affiliate one-time-password link by verifying the customer's email with the password
 * target's uid and token plus the verification string, then refetching the customer and routing on
 * its affiliate state. handleLink only calls the UrlAction default, and the work happens in
 * handleLinkWithContext. isAvailable is false. A BadRequestException thrown inside the try leaves
 * the user on the account tab with an error toast instead.
 */
package com.melnolor.deeplink.links

import android.content.Context
import android.net.Uri
import com.melnolor.ComposeViewOwner
import com.melnolor.R
import com.melnolor.manager.ApiClientBundle
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.model.deeplink.PasswordTarget
import com.norvotec.refactormodel.AffiliateState
import com.melnolor.common.errors.ApiException
import okhttp3.HttpUrl
import customer.CustomerSource

data class AffiliateOTPLoginUrlAction(
    override val url: HttpUrl,
    val passwordTarget: PasswordTarget,
    val verification: String
) : UrlAction {

    val baseUrl: HttpUrl
        get() = url

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) {
        super.handleLink(openArgs)
    }

    override suspend fun handleLinkWithContext(navigationManager: ComposeViewOwner,
                                               deeplinkManager: ApiClientBundle, customerManager: CustomerSource,
                                               context: Context) {

        // customerManager must be a CustomerManagerImpl at runtime, because verifyEmail is only
        // reached through that cast; the catch below handles only BadRequestException.
        try {
            // verify online
            (customerManager as CustomerManagerImpl).verifyEmail(
                passwordTarget.uid,
                passwordTarget.token,
                verification
            )

            // we now have a verified customer

            // fetch it
            val customer = customerManager.fetchCustomer()

            val navManager = navigationManager
            // The account tab is opened after every successful verification, before any
            // affiliate-shop navigation.
            navManager.navigateToAccountTab()
            // Disabled and a null customer leave the user on the account tab.
            when (customer?.affiliateState) {
                // Enabled and Activated both open the affiliate shop with the freshly fetched
                // customer.
                AffiliateState.Enabled -> {
                    navManager.navigateToAffiliateShop(customer)
                }
                AffiliateState.Disabled -> {}
                AffiliateState.Activated -> {
                    navManager.navigateToAffiliateShop(customer)
                }
                null -> {}
            }
        } catch (e: ApiException.BadRequestException) {
            val navManager = navigationManager
            navManager.navigateToAccountTab()
            navManager.showToast(context.getString(R.string.err_reset_email_sent))
        }

    }
}
