/*
 * Builds the UrlAction for a parsed deep-link destination, with the factory's type number choosing
 * the one destination kind it accepts. fromDestination returns null whenever the destination is
 * not that kind. For example, type 4 gives a HomeUrlAction for Simple.Home and null for anything
 * else. Each handler gets the original URL plus any fields copied out of the destination.
 */
package com.melnolor.deeplink.links

import com.norvotec.model.deeplink.AffiliateOTPLogin
import com.norvotec.model.deeplink.DealsDestination
import com.norvotec.model.deeplink.DeepLinkDestination
import com.norvotec.model.deeplink.Login
import com.norvotec.model.deeplink.LoginVerification
import com.norvotec.model.deeplink.OTPLogin
import com.norvotec.model.deeplink.OrderAbandonment
import com.norvotec.model.deeplink.OrderHistoryDetails
import com.norvotec.model.deeplink.OrderTrackShipment
import com.norvotec.model.deeplink.PasswordReset
import okhttp3.HttpUrl

// Each instance handles only the destination kind selected by type
class DeepLinkActionFactoryImpl(@JvmField val type: Int) : UrlActionFactory {
    /**
     * Any type outside 0 to 13, negatives included, falls through to the WebView case.
     */
    override fun fromDestination(
        url: HttpUrl,
        dest: DeepLinkDestination,
    ): UrlAction? = when (type) {
        // Type 0 carries both the password target and the verification string, which
        // AffiliateOTPLoginUrlAction passes to email verification.
        0 ->
            if (dest is AffiliateOTPLogin) AffiliateOTPLoginUrlAction(
                url = url,
                passwordTarget = dest.passwordTarget,
                verification = dest.verification,
            ) else null

        // Cart, External, Home, InAppBrowser, Redirect and WebView are matched by equality against
        // the Simple values and need only the URL. The other kinds are type checks that copy
        // fields across.
        1 ->
            if (dest == DeepLinkDestination.Simple.Cart) CartUrlAction(
                url = url,
            ) else null

        2 ->
            if (dest is DealsDestination) DealsUrlAction(
                url = url,
                slug = dest.slug,
            ) else null

        // rawUrl is the same URL in string form.
        3 ->
            if (dest == DeepLinkDestination.Simple.External) ExternalSiteUrlAction(
                url = url,
                rawUrl = url.toString(),
            ) else null

        4 ->
            if (dest == DeepLinkDestination.Simple.Home) HomeUrlAction(
                url = url,
            ) else null

        5 ->
            if (dest == DeepLinkDestination.Simple.InAppBrowser) InAppBrowserUrlAction(
                url = url,
            ) else null

        // The destination's target is passed as the handler's otpTarget.
        6 ->
            if (dest is LoginVerification) LoginVerificationUrlAction(
                url = url,
                otpTarget = dest.target,
            ) else null

        // The login destination's nextUrl becomes the handler's redirectTarget.
        7 ->
            if (dest is Login) NewLoginUrlAction(
                url = url,
                redirectTarget = dest.nextUrl,
            ) else null

        // Type 8 passes only the password target, unlike type 0, which also needs a verification
        // string.
        8 ->
            if (dest is OTPLogin) OTPLoginUrlAction(
                url = url,
                passwordTarget = dest.passwordTarget,
            ) else null

        // The destination's salt is passed as the handler's salt.
        9 ->
            if (dest is OrderAbandonment) OrderAbandonmentUrlAction(
                url = url,
                orderCode = dest.orderCode,
                salt = dest.salt,
                key = dest.key,
            ) else null

        // Type 10 accepts two kinds and builds the same handler from both. The list gives a null
        // orderCode, and details gives its order code.
        10 ->
            when {
                dest == DeepLinkDestination.Simple.OrderHistoryList ->
                    OrderHistoryUrlAction(
                        url = url,
                        orderCode = null,
                    )

                dest is OrderHistoryDetails ->
                    OrderHistoryUrlAction(
                        url = url,
                        orderCode = dest.orderCode,
                    )

                else ->
                    null
            }

        11 ->
            if (dest is PasswordReset) SetNewPasswordUrlAction(
                url = url,
                passwordTarget = dest.passwordTarget,
            ) else null

        12 ->
            if (dest == DeepLinkDestination.Simple.Redirect) RedirectUrlAction(
                url = url,
            ) else null

        // Courier, tracking number and postcode are passed through even when null.
        // TrackPackageUrlAction does nothing unless all three are set.
        13 ->
            if (dest is OrderTrackShipment) TrackPackageUrlAction(
                url = url,
                courier = dest.courier,
                trackingNumber = dest.trackingNumber,
                postcode = dest.postcode,
            ) else null

        else ->
            if (dest == DeepLinkDestination.Simple.WebView) WhitelistedWebViewUrlAction(
                url = url,
            ) else null
    }
}
