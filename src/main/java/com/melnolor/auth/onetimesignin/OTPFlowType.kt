/*
 * Lists the one-time sign-in flows; each supplies its screen title, and only AffiliateAccount
 * yields a redirect path appended to baseUrl.
 */
package com.melnolor.auth.onetimesignin

import androidx.annotation.Keep

@Keep
enum class OTPFlowType {
    Login,
    AffiliateAccount;

    fun redirectPath(baseUrl: String): String? = when (this) {
        Login -> null
        AffiliateAccount -> "$baseUrl/account/dashboard/account/influencers/"
    }

    fun title(): String = when (this) {
        Login -> "Verify Your Email Address to Proceed to Your Account"
        AffiliateAccount -> "Verify Your Email Address to Create Your Affiliate Account"
    }
}
