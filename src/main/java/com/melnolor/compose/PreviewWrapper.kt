/*
 * Gives @Preview composables the same provider and theme setup the app uses, without a real
 * navigation host. PreviewWrapper calls mockNavigationManager each time its body runs, which
 * builds a new anonymous object on every call. That object holds no state: its one property comes
 * from a fixed getter, and its setter discards the value. A previewed screen can call any
 * navigation method with any arguments and nothing observable changes.
 */
package com.melnolor.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import com.melnolor.NavigationManager
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.compose.composables.AppTheme
import com.melnolor.list.data.ProductListQuery
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorLightProduct
import com.norvotec.refactormodel.RefactorProduct
import okhttp3.HttpUrl

/**
 * This uses the same nesting as MelnolorWrapper, but with a navigation manager that ignores every
 * call, so previews render without any navigation host and taps in them go nowhere.
 */
@Composable
fun PreviewWrapper(content: @Composable () -> Unit) {
    // Each recomposition can pass MelnolorLocal a new manager instance, and every such instance
    // behaves the same.
    MelnolorLocal(navigationManager = mockNavigationManager()) {
        AppTheme {
            content()
        }
    }
}

fun mockNavigationManager(): NavigationManager {
    // A no-op NavigationManager for @Preview composables. Every method does nothing and
    // showMelnolorFirstAfterOtp is always false.
    return object : NavigationManager {
        /**
         * Because navigateBack does nothing, a back action in a preview leaves the previewed
         * screen where it is.
         */
        override fun navigateBack() {}
        override fun navigateDownToCollectionList(query: ProductListQuery) {}

        override fun navigateDownToK1Modal() {}

        override fun navigateDownToProduct(product: RefactorLightProduct) {}

        /**
         * This overload takes an id or slug instead of a RefactorLightProduct, so it is overridden
         * on its own; the nullable clickId, influencer and source are ignored whether or not they
         * are null.
         */
        override fun navigateDownToProduct(
            idSlug: String,
            clickId: String?,
            influencer: String?,
            source: String?,
        ) {
        }

        override fun navigateDownToProductReviews(idOrSlug: String, title: String?) {}

        override fun navigateToAccount(isCustomerNeedsRefresh: Boolean) {}

        override fun navigateToAccountDeletion() {}

        override fun navigateToAcknowledgements() {}

        override fun navigateToActivateAffiliate() {}

        override fun navigateToAffiliateConfirmation() {}

        override fun navigateToAffiliateDetails() {}

        override fun navigateToAffiliateEditDetails(shopUsername: String, shopDescription: String) {}

        override fun navigateToAffiliateShop() {}

        override fun navigateToAffiliateShop(customer: RefactorCustomer?) {}

        override fun navigateToAffiliateShopStatistics() {}

        /**
         * The launcher is never used, so no activity result ever comes back to a preview, and code
         * waiting on one gets nothing.
         */
        override fun navigateToAuth(
            launcher: ActivityResultLauncher<Intent>?,
            nextUrl: String?,
            isFirstLaunch: Boolean?,
            startScreen: String?,
            startScreenArgs: Bundle?,
        ) {
        }

        override fun navigateToBuyBox(customerIsKf: Boolean, idOrSlug: String) {}

        override fun navigateToCart() {}

        override fun navigateToChangePassword() {}

        override fun navigateToCheckout() {}

        override fun navigateToCheckoutForExistingOrder() {}

        override fun navigateToCreateAffiliateShop() {}

        override fun navigateToCredits() {}

        override fun navigateToDeals(slug: String) {}

        override  fun navigateToDeliveryAddresses() {}

        override fun navigateToEmailVerification(email: String, otpFlowType: OTPFlowType) {}

        override fun navigateToHome() {}

        override fun navigateToHtmlBottomSheetDialogFragment(html: String) {}

        override fun navigateToMelnolorFirst() {}

        override fun navigateToOrderHistory(orderCode: String?) {}

        override fun navigateToOrderTracking(
            courier: String,
            trackingNumber: String,
            postcode: String,
        ) {
        }

        override fun navigateToPasswordReset(target: PasswordResetTarget) {}

        override fun navigateToPaymentList() {}

        override fun navigateToPrivacy() {}

        override fun navigateToProductSearch(searchText: String) {}

        override fun navigateToPromoteThisItem(product: RefactorProduct) {}

        override fun navigateToRedeemEVoucher() {}

        override fun navigateToRedeemGiftCard() {}

        override fun navigateToSecondLevelDepartmentMenu(departmentTitle: String?, slug: String) {}

        override fun navigateToSetPassword() {}

        override fun navigateToUpdateContactDetails() {}

        override fun navigateToUpdateEmail() {}

        override fun navigateToUpdateEmailVerification() {}

        override fun navigateToUpdateName() {}

        override fun navigateToUpdatePhone() {}

        override  fun navigateToUpdatePhoneVerification(phone: String) {}

        override  fun navigateToUpdateQFF() {}

        /**
         * The HttpUrl arguments here and in navigateToWebViewWithFileAccess are never read, so
         * previews load no page.
         */
        override fun navigateToWebView(url: HttpUrl) {}

        override fun navigateToWebViewWithFileAccess(url: HttpUrl) {}

        override  fun navigateToWishlist() {}

        /**
         * openLink accepts a null url; null and any string both end in a no-op.
         */
        override fun openLink(url: String?) {}

        override fun openLinkForceInChrome(url: String) {}

        /**
         * Both the deep link and selectedBottomNavItemId are dropped, so the bottom-navigation
         * selection never changes in a preview.
         */
        override  fun openNavigationDeepLink(deepLinkUrl: String, selectedBottomNavItemId: Int?) {}

        override fun openNonMelnolorUrl(url: String) {}

        override fun openUri(uri: String) {}

        override fun presentJoinMelnolorFirst(source: String) {}

        override fun showMelnolorFirstMemberScreen() {}

        override fun showNavigationMessage(text: String) {}

        /**
         * The getter returns a constant, and setShowMelnolorFirstAfterOtp below stores nothing. A
         * preview that sets the flag to true and then reads it still gets false, so any branch on
         * it takes the false path.
         */
        override val showMelnolorFirstAfterOtp: Boolean
            get() = false
        override fun setShowMelnolorFirstAfterOtp(value: Boolean) {}
    }
}
