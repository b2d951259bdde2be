/*
 * Declares the navigation calls that screens make: one abstract method for each destination or
 * flow, plus default methods that forward the Compose URI opener and older call names onto those
 * methods. An implementer writes only the abstract members. Because openUri, handleDeepLink,
 * showToast and the tab and checkout aliases all route through openLink, showNavigationMessage and
 * the matching navigate calls, a change to one of those targets also changes every alias that
 * forwards to it.
 */
package com.melnolor

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.list.data.ProductListQuery
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorLightProduct
import com.norvotec.refactormodel.RefactorProduct
import okhttp3.HttpUrl
import androidx.compose.ui.platform.UriHandler

/**
 * How screens navigate: the bottom-navigation tabs, the screens inside them, the sign-in and
 * checkout flows and outside links. MainActivityNavigationManager is the implementation while
 * MainActivity is active; the screens also hold it as ComposeViewOwner.
 */
interface NavigationManager : UriHandler {

    /** Links that screens open through Compose (LocalUriHandler) are handled as in-app links. */
    override fun openUri(uri: String) = openLink(uri)

    /**
     * The flag is a read-only val, and setShowMelnolorFirstAfterOtp is the only member here that
     * changes it, so each implementer decides where the value is stored.
     */
    val showMelnolorFirstAfterOtp: Boolean

    fun setShowMelnolorFirstAfterOtp(value: Boolean)
    fun navigateDownToK1Modal()
    /**
     * This overload takes a product already loaded as a RefactorLightProduct; the next takes only
     * an id or slug plus nullable tracking values. The navigateToProduct alias forwards to this
     * one.
     */
    fun navigateDownToProduct(product: RefactorLightProduct)
    fun navigateDownToProduct(idSlug: String, clickId: String?, influencer: String?, source: String?)
    fun navigateDownToProductReviews(idOrSlug: String, title: String?)
    fun navigateToProductSearch(searchText: String)
    /**
     * Every parameter defaults to null. Kotlin overrides inherit these defaults and cannot declare
     * their own, so a call through this interface with no arguments reaches the implementation
     * with all five parameters null.
     */
    fun navigateToAuth(
        launcher: ActivityResultLauncher<Intent>? = null,
        nextUrl: String? = null,
        isFirstLaunch: Boolean? = null,
        startScreen: String? = null,
        startScreenArgs: Bundle? = null
    )
    fun navigateToPasswordReset(target: PasswordResetTarget)
    fun navigateDownToCollectionList(query: ProductListQuery)
    fun navigateToHome()
    fun navigateToCart()
    /**
     * Defaults to false; navigateToAccountTab also passes false explicitly, so neither path asks
     * for a refresh.
     */
    fun navigateToAccount(isCustomerNeedsRefresh: Boolean = false)
    fun navigateToCheckout()
    fun navigateToCheckoutForExistingOrder()
    fun navigateToDeals(slug: String)
    fun navigateToWebView(url: HttpUrl)
    fun navigateToWebViewWithFileAccess(url: HttpUrl)
    fun navigateToOrderHistory(orderCode: String?)
    /**
     * The selected bottom-navigation item id is nullable, so callers may open a deep link without
     * naming a tab.
     */
    fun openNavigationDeepLink(deepLinkUrl: String, selectedBottomNavItemId: Int?)
    fun navigateToSecondLevelDepartmentMenu(departmentTitle: String?, slug: String)
    fun navigateToWishlist()
    fun navigateToAffiliateShop()
    fun navigateToAffiliateShopStatistics()
    fun navigateToAffiliateEditDetails(shopUsername: String, shopDescription: String)
    fun navigateToUpdateContactDetails()
    fun navigateToUpdateEmail()
    fun navigateToUpdateEmailVerification()
    fun navigateToUpdateName()
    fun navigateToUpdatePhone()
    fun navigateToUpdatePhoneVerification(phone: String)
    fun navigateToDeliveryAddresses()
    fun navigateToPaymentList()
    fun navigateToSetPassword()
    fun navigateToChangePassword()
    fun navigateToRedeemGiftCard()
    fun navigateToRedeemEVoucher()
    fun navigateToCredits()
    fun navigateToUpdateQFF()
    fun navigateToBuyBox(customerIsKf: Boolean, idOrSlug: String)
    fun presentJoinMelnolorFirst(source: String)
    fun showMelnolorFirstMemberScreen()
    fun openNonMelnolorUrl(url: String)
    fun openLinkForceInChrome(url: String)
    fun showNavigationMessage(text: String)
    /**
     * The url is nullable because handleDeepLink forwards its nullable link unchanged; openUri
     * always passes a non-null string.
     */
    fun openLink(url: String?)
    fun navigateBack()
    fun navigateToHtmlBottomSheetDialogFragment(html: String)
    fun navigateToActivateAffiliate()
    fun navigateToAffiliateDetails()
    fun navigateToCreateAffiliateShop()
    fun navigateToEmailVerification(email: String, otpFlowType: OTPFlowType)
    fun navigateToAffiliateConfirmation()
    fun navigateToAffiliateShop(customer: RefactorCustomer?)
    fun navigateToPromoteThisItem(product: RefactorProduct)
    fun navigateToAcknowledgements()
    fun navigateToOrderTracking(courier: String, trackingNumber: String, postcode: String)
    fun navigateToPrivacy()
    fun navigateToAccountDeletion()
    fun navigateToMelnolorFirst()

    // The names the older screens call, each handing on to the call above that does the same.
    fun handleDeepLink(link: String?) = openLink(link)
    /**
     * A null message becomes an empty string, so showToast(null) still calls
     * showNavigationMessage, with "".
     */
    fun showToast(message: String?) = showNavigationMessage(message ?: "")
    fun navigateToHomeTab() = navigateToHome()
    /**
     * This alias opens the cart.
     */
    fun navigateToSectionTab() = navigateToCart()
    fun navigateToAccountTab() = navigateToAccount(false)
    fun navigateToProduct(product: RefactorLightProduct) = navigateDownToProduct(product)
    fun navigateToContactDetails() = navigateToUpdateContactDetails()
    fun navigateToWebUrl(url: HttpUrl) = navigateToWebView(url)
    /**
     * Picks one of the two checkout calls: true goes to navigateToCheckoutForExistingOrder, and
     * false goes to navigateToCheckout.
     */
    fun showCheckoutDialog(isExistingOrder: Boolean) =
        if (isExistingOrder) navigateToCheckoutForExistingOrder() else navigateToCheckout()
}
