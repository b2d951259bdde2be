/*
 * Handles a login deep link by picking one route in a fixed order: a one-time sign-in or email
 * verification when the link has an "ot" parameter, a reset target and action "default"; otherwise
 * the password-reset screen, the auth screen, the home tab, or the link held in next. Because the
 * reset-target checks come first, a link with a reset target never reaches the signed-in checks.
 * Any ApiException from the one-time calls ends on the account tab with an expiry toast.
 */
package com.melnolor.deeplink.links

import customer.CustomerSource
import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.common.errors.ApiException
import com.melnolor.deeplink.parseDeepLink
import com.melnolor.manager.ApiClientBundle
import com.norvotec.refactormodel.RefactorCustomer
import okhttp3.HttpUrl

data class LoginUrlAction(
    override val url: HttpUrl,
    val next: String?,
    val passwordResetTarget: PasswordResetTarget?,
    val action: String?,
    val verification: String?,
) : UrlAction {

    companion object {
    }

    val baseUrl: HttpUrl
        get() = url

    override val isAvailable: Boolean
        get() = false

    override suspend fun handleLink(openArgs: OpenArgs) = super.handleLink(openArgs)

    override suspend fun handleLinkWithContext(
        o: ComposeViewOwner,
        bundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        // A failed customer lookup becomes null here, so it is treated as signed out and sends the
        // user to auth with next kept.
        val customer: RefactorCustomer? = customerSource.getCustomer().getOrNull()
        val ot = url.queryParameter("ot")
        val resetToken = passwordResetTarget
        if (ot != null && resetToken != null && action == "default" ) {
            // For example, next "/account/dashboard/account/influencers/abc" picks
            // AffiliateAccount, while a null next or any other path picks Login.
            val otpType = if (next != null && next.contains("/account/dashboard/account/influencers/")) {
                OTPFlowType.AffiliateAccount
            } else {
                OTPFlowType.Login
            }
            signInWithOneTimeLink(resetToken.uidb64, resetToken.token, verification, otpType, o, customerSource)
            return
        }

        if (resetToken != null) {
            o.navigateToPasswordReset(resetToken)
            return
        }

        if (customer == null) {
            o.navigateToAuth(nextUrl = next)
            return
        }

        if (next == null) {
            o.navigateToHomeTab()
            return
        }

        // The next string is parsed into its own UrlAction and handled with the same owner and
        // sources, so a nested link runs through its own routing.
        return parseDeepLink(next).handleLinkWithContext(o, bundle, customerSource, context)
    }
    suspend fun signInWithOneTimeLink(
        uidb64: String,
        it: String,
        verification: String?,
        otpType: OTPFlowType,
        o: ComposeViewOwner,
        customerSource: CustomerSource
    ) {
        try {
            when(otpType) {
                OTPFlowType.Login -> {
                    customerSource.signInWithOneTimeLink(uidb64, it)
                    customerSource.fetchCustomer()
                    o.navigateToAccountTab()
                    o.showToast("You have successfully signed in.")
                }
                OTPFlowType.AffiliateAccount -> {
                    // With no verification code the affiliate flow stops here with no call,
                    // navigation or toast.
                    if (verification == null) return
                    customerSource.verifyEmail(uidb64, it, verification)
                    customerSource.fetchCustomer()
                    o.navigateToAccountTab()
                    o.navigateToAffiliateShop()
                }
            }

        } catch (e: ApiException) {
            // Only ApiException is caught here, and any other exception reaches the caller.
            o.navigateToAccountTab()
            o.showToast("Link is expired.")
        }
    }
}
