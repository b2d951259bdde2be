/*
 * Turns the app's navigation requests into concrete actions while MainActivity is showing. Most
 * calls push or pop destinations on a NavController with Safe Args bundles; others start
 * activities through Intents, launch AuthActivity through an ActivityResultLauncher, show checkout
 * as a dialog fragment, or hand URLs to a browser. setValues must run before any method that
 * touches navController or bottomNavigationView, because both are lateinit. Several methods set
 * the bottom bar's selected item and then pop or push, so the highlighted tab matches the back
 * stack. CustomerManager's login state decides whether a screen opens directly or the user goes
 * through auth with a redirect path.
 */
package com.melnolor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.account.AddressListActivity
import com.melnolor.account.PaymentListActivity
import com.melnolor.account.UpdateQFFNumberActivity
import com.melnolor.account.affiliate.AffiliateEditDetailsFragmentArgs
import com.melnolor.account.affiliate.AffiliatePromoteProductInfo
import com.melnolor.account.contactdetails.phone.PhoneEditVerificationFragmentArgs
import com.melnolor.account.redeem.RedeemFragmentArgs
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.activity.AuthActivity
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.auth.setnewpassword.SetNewPasswordActivityArgs
import com.melnolor.browse.childdepartments.ChildDepartmentMenuFragmentArgs
import com.melnolor.checkout.newInstance
import com.melnolor.common.errors.Errors
import com.melnolor.deals.DealsFragmentArgs
import com.melnolor.deeplink.parseDeepLink
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction
import com.melnolor.ext.toMelnolorHttpUrl
import com.melnolor.koganfirst.JoinMelnolorFirstActivity
import com.melnolor.list.ProductListFragmentArgs
import com.melnolor.list.data.ProductListQuery
import com.melnolor.menu.AccountFragmentArgs
import com.melnolor.nav.ProductDetailsParams
import com.melnolor.nav.QueryParams
import com.melnolor.orderhistory.list.OrderHistoryListFragmentArgs
import com.melnolor.orderhistory.track.TrackItemFragmentArgs
import com.melnolor.products.productdetail.HtmlBottomSheetDialogFragmentArgs
import com.melnolor.products.productdetail.ProductDetailFragmentArgs
import com.melnolor.products.productdetail.ProductDetailFragmentDirections
import com.melnolor.products.reviews.ProductReviewsFragmentArgs
import com.melnolor.search.SearchFragmentArgs
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.AffiliateState
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorLightProduct
import com.norvotec.refactormodel.RefactorProduct
import okhttp3.HttpUrl

/**
 * This is the NavigationManager that should be used when MainActivity is active
 */
class MainActivityNavigationManager(private val mainActivity: MainActivity) : NavigationManager {

    /**
     * Assigned only in setValues; any navigation call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Same lifecycle as navController; used to switch the highlighted tab before stack changes and
     * to receive reselection events.
     */
    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Passes straight through to the interface's default implementation without adding behaviour.
     */
    override fun openUri(uri: String) = super.openUri(uri)

    /**
     * This reads the same file and key that setShowMelnolorFirstAfterOtp writes. It is false until a
     * value has been written.
     */
    override val showMelnolorFirstAfterOtp: Boolean
        get() = mainActivity.getSharedPreferences(
            "com.melnolor.Melnolor.PREFERENCE_FILE_KEY",
            Context.MODE_PRIVATE
        )
            .getBoolean("askedJoinMelnolorFirst", false)

    /**
     * Call once the activity has its NavController and bottom bar, and before any other method
     * here. Calling it again replaces both references and installs a fresh reselection listener on
     * the new bar.
     */
    fun setValues(navController: NavController, bottomNavigationView: BottomNavigationView) {
        this.navController = navController
        this.bottomNavigationView = bottomNavigationView
        popToTabRootOnReselection()
    }

    /**
     * Sets up pop to tab root on reselection of a bottom navigation item
     */
    private fun popToTabRootOnReselection() {
        // Pops to the destination whose id equals the reselected menu item's id, so each tab's
        // menu id must match its root destination id in the graph. If that destination is not on
        // the back stack, popBackStack returns false and nothing changes.
        bottomNavigationView.setOnItemReselectedListener { item ->
            // Navigate to the root of the selected tab
            navController.popBackStack(item.itemId, inclusive = false)
        }
    }

    /**
     * The file name and key must stay identical to the ones in the showMelnolorFirstAfterOtp
     * getter, or the getter keeps returning false. The core-ktx edit block applies the change
     * asynchronously by default.
     */
    override fun setShowMelnolorFirstAfterOtp(value: Boolean) {
        mainActivity.getSharedPreferences(
            "com.melnolor.Melnolor.PREFERENCE_FILE_KEY",
            Context.MODE_PRIVATE
        ).edit {
            putBoolean("askedJoinMelnolorFirst", value)
        }
    }

    override fun navigateDownToK1Modal() {
        navController.navigate(R.id.productDetailK1ModalFragment)
    }

    /**
     * Group products are opened by slug and all others by id as a string, e.g. id 123 becomes
     * "123". A group product with a null slug, or a non-group with a null id, yields null.
     */
    override fun navigateDownToProduct(product: RefactorLightProduct) {
        val idOrSlug = if ((product as? RefactorProduct)?.isGroup == true) {
            (product as? RefactorProduct)?.slug
        } else {
            product.id?.toString()
        }

        // Without an id or slug there is nowhere to go: the error is recorded, a not-found message
        // is shown (empty text if resources are unavailable) and no navigation happens.
        if (idOrSlug == null) {
            Errors.recordError(IllegalStateException("No product id: $product"))

            val errorMessage = mainActivity.resources?.getString(R.string.product_not_found) ?: ""
            Errors.showError(errorMessage)

            return
        }

        // A click id is taken only from sponsored products: their url is converted to an HttpUrl
        // and its click_id query parameter read, e.g. "...?click_id=abc" gives "abc". Unsponsored
        // products, a missing url, a failed conversion or an absent parameter all give null.
        val clickId = product.url?.takeIf { product.isSponsored }
            ?.toMelnolorHttpUrl()
            ?.queryParameter("click_id")

        // This overload always passes null for influencer and source.
        navigateDownToProduct(idOrSlug, clickId, null, null)
    }

    /**
     * Consider using [navigateDownToProduct] when a
     * [RefactorLightProduct] model is held
     */
    override fun navigateDownToProduct(idSlug: String, clickId: String?, influencer: String?, source: String?) {
        // The click id becomes a one-entry query map {"click_id": [clickId]}; when clickId is
        // null, listOfNotNull drops the pair and the map is empty.
        navController.navigate(
            R.id.productDetailFragment,
            ProductDetailFragmentArgs(
                ProductDetailsParams(idSlug, influencer, source, QueryParams(listOfNotNull(clickId?.let { "click_id" to listOf(it) }).toMap()))
            ).toBundle()
        )
    }

    override fun navigateDownToProductReviews(idOrSlug: String, title: String?) {
        navController.navigate(
            R.id.productReviewsFragment,
            ProductReviewsFragmentArgs(idOrSlug, title).toBundle()
        )
    }

    /**
     * Navigate to product search and show result immediately.
     */
    override fun navigateToProductSearch(searchText: String) {
        navController.navigate(
            R.id.searchFragment,
            SearchFragmentArgs(searchText).buildBundle()
        )
    }

    override fun navigateToAuth(
        launcher: ActivityResultLauncher<Intent>?,
        nextUrl: String?,
        isFirstLaunch: Boolean?,
        startScreen: String?,
        startScreenArgs: Bundle?
    ) {
        // Every extra is put even when its value is null, so AuthActivity sees the keys present
        // with null values.
        val intent = Intent(mainActivity, AuthActivity::class.java).apply {
            putExtra("REDIRECT_URL", nextUrl)
            putExtra("IS_FIRST_LAUNCH", isFirstLaunch)
            putExtra("START_SCREEN", startScreen)
            putExtra("START_SCREEN_ARGS", startScreenArgs)
        }
        // Without a caller-supplied launcher, MainActivity's own auth launcher is used, so the
        // result returns to the activity.
        val safeLauncher: ActivityResultLauncher<Intent> = launcher ?: mainActivity.authActivityLauncher
        safeLauncher.launch(intent)
    }

    /**
     * Navigate to set a new password for the given target.
     */
    override fun navigateToPasswordReset(target: PasswordResetTarget) {
        // The target is passed to an activity destination in the nav graph rather than a fragment.
        navController.navigate(
            R.id.setNewPasswordActivity,
            SetNewPasswordActivityArgs(target).toBundle()
        )
    }

    override fun navigateDownToCollectionList(query: ProductListQuery) {
        // Passing a freshly built NavOptions is equivalent to the default options.
        navController.navigate(
            R.id.productListFragment,
            ProductListFragmentArgs(query).toBundle(),
            NavOptions.Builder().build()
        )
    }

    /**
     * Popping with inclusive false leaves the home root on top; if it is not on the back stack,
     * nothing happens.
     */
    override fun navigateToHome() {
        // The bar is not set here; it follows the destination (MainActivity). Only the back stack is
        // popped to the home root.
        navController.popBackStack(R.id.homeProductListFragment, inclusive = false)
    }

    /**
     * The tab is selected before popping so the bar and the stack end on the cart; if the cart
     * root is not on the stack, the pop is a no-op.
     */
    override fun navigateToCart() {
        bottomNavigationView.selectedItemId = R.id.cartFragment
        navController.popBackStack(R.id.cartFragment, inclusive = false)
    }

    /**
     * With a refresh request a new account destination is pushed carrying the flag in its
     * arguments; otherwise the existing account root is simply revealed by popping.
     */
    override fun navigateToAccount(isCustomerNeedsRefresh: Boolean) {
        bottomNavigationView.selectedItemId = R.id.accountFragment

        if (isCustomerNeedsRefresh) {
            navController.navigate(
                R.id.accountFragment,
                AccountFragmentArgs(isCustomerNeedsRefresh).toBundle()
            )
        } else {
            navController.popBackStack(R.id.accountFragment, inclusive = false)
        }
    }

    override fun navigateToCheckout() {
        navigateToCheckout(
            isExistingOrder = false
        )
    }

    override fun navigateToCheckoutForExistingOrder() {
        navigateToCheckout(
            isExistingOrder = true
        )
    }

    /**
     * Checkout is shown as a dialog on the activity's fragment manager under the tag
     * "checkout_dialog", outside navController, so the navigation back stack is unchanged.
     */
    private fun navigateToCheckout(isExistingOrder: Boolean) {
        newInstance(isExistingOrder)
            .show(mainActivity.supportFragmentManager, "checkout_dialog")
    }

    override fun navigateToDeals(slug: String) {
        navController.navigate(
            R.id.dealsFragment,
            DealsFragmentArgs(slug).toBundle()
        )
    }

    /**
     *  Launches WebView using the url, without file access.
     */
    override fun navigateToWebView(url: HttpUrl) {
        navigateToWebView(url, allowFilePermissions = false)
    }

    /**
     *  Launches WebView using the url, with file access allowed.
     */
    override fun navigateToWebViewWithFileAccess(url: HttpUrl) {
        navigateToWebView(
            url = url,
            allowFilePermissions = true
        )
    }

    /**
     * The HttpUrl is turned into a String because the Safe Args bundle carries the url as text.
     */
    private fun navigateToWebView(url: HttpUrl, allowFilePermissions: Boolean) {
        navController.navigate(
            R.id.webViewFragment,
            WebViewFragmentArgs(
                url = url.toString(),
                allowFileAccess = allowFilePermissions
            ).toBundle()
        )
    }

    /**
     * Launches OrderHistoryListFragment and specifies a specific order
     * that will be displayed. Takes the user directly to the order and
     * displays it.
     */
    override fun navigateToOrderHistory(orderCode: String?) {
        // Logged-out customers are sent to auth with a redirect to the orders dashboard; the
        // orderCode is not part of that redirect.
        if (CustomerManager.customerHasLogin()) {
            navController.navigate(
                R.id.fragment_order_history_list,
                OrderHistoryListFragmentArgs(orderCode = orderCode).toBundle()
            )
        } else {
            navigateToAuth(
                nextUrl = "/account/dashboard/orders/"
            )
        }
    }

    /**
     * Launch the path given in the deepLinkUrl
     * Optionally update the navigation bar to the page specified by selectedBottomNavItemId
     */
    override fun openNavigationDeepLink(deepLinkUrl: String, selectedBottomNavItemId: Int?) {
        // The tab switch happens before parsing, so a link that then fails still leaves the new
        // tab selected. navigate throws IllegalArgumentException when no deep link in the graph
        // matches; being a RuntimeException it is caught, recorded and reported to the user.
        try {
            if (selectedBottomNavItemId != null) {
                bottomNavigationView.selectedItemId = selectedBottomNavItemId
            }

            val uri = Uri.parse(deepLinkUrl)
            navController.navigate(
                deepLink = uri
            )
        } catch (e: RuntimeException) {
            Errors.recordError(e)
            Errors.showError("Unable to open link")
        }
    }

    override fun navigateToSecondLevelDepartmentMenu(
        departmentTitle: String?,
        slug: String
    ) {
        navController.navigate(
            R.id.childDepartmentMenuFragment,
            ChildDepartmentMenuFragmentArgs(
                slug = slug,
                departmentTitle = departmentTitle
            ).toBundle()

        )
    }

    override fun navigateToWishlist() {
        navController.navigate(R.id.wishlistFragment)
    }

    override fun navigateToAffiliateShop() {
        navController.navigate(R.id.affiliateShopFragment)
    }

    /**
     * Navigates to the Shop stats
     */
    override fun navigateToAffiliateShopStatistics() {
        // The screen slides in upwards on entry and slides out upwards when popped.
        val options = NavOptions.Builder()
            .setEnterAnim(com.melnolor.common.R.anim.slide_in_up)
            .setPopExitAnim(com.melnolor.common.R.anim.slide_out_up)
            .build()
        navController.navigate(
            R.id.affiliateShopStatisticsFragment,
            args = null,
            navOptions = options
        )
    }

    override fun navigateToAffiliateEditDetails(shopUsername: String, shopDescription: String) {
        navController.navigate(
            R.id.affiliateEditDetailsFragment,
            AffiliateEditDetailsFragmentArgs(shopUsername, shopDescription).toBundle()
        )
    }

    override fun navigateToUpdateContactDetails() {
        // Popping to the account root first makes contact details sit directly above account,
        // whatever screens were open before.
        navController.popBackStack(R.id.accountFragment, inclusive = false)
        navController.navigate(R.id.contactDetailsFragment)
    }

    override fun navigateToUpdateEmail() {
        navController.navigate(R.id.emailEditFragment)
    }

    override fun navigateToUpdateEmailVerification() {
        navController.navigate(R.id.emailEditVerificationFragment)
    }

    override fun navigateToUpdateName() {
        navController.navigate(R.id.nameEditFragment)
    }

    override fun navigateToUpdatePhone() {
        navController.navigate(R.id.phoneEditFragment)
    }

    override fun navigateToUpdatePhoneVerification(phone: String) {
        navController.navigate(
            R.id.phoneEditVerificationFragment,
            PhoneEditVerificationFragmentArgs(phone).toBundle()
        )
    }

    override fun navigateToDeliveryAddresses() {
        // These screens are separate activities started outside the nav graph, with no launch
        // options bundle.
        val intent = Intent(mainActivity, AddressListActivity::class.java)
        ContextCompat.startActivity(mainActivity, intent, null)
    }

    override fun navigateToPaymentList() {
        val intent = Intent(mainActivity, PaymentListActivity::class.java)
        ContextCompat.startActivity(mainActivity, intent, null)
    }

    override fun navigateToSetPassword() {
        navController.navigate(R.id.setPasswordFragment)
    }

    override fun navigateToChangePassword() {
        navController.navigate(R.id.changePasswordFragment)
    }

    override fun navigateToRedeemGiftCard() {
        // Gift card and e-voucher share one fragment; the flag is true for gift cards and false
        // for e-vouchers.
        navController.navigate(
            R.id.redeemFragment,
            RedeemFragmentArgs(isGiftOrVoucher = true).toBundle()
        )
    }

    override fun navigateToRedeemEVoucher() {
        navController.navigate(
            R.id.redeemFragment,
            RedeemFragmentArgs(isGiftOrVoucher = false).toBundle()
        )
    }

    override fun navigateToCredits() {
        navController.navigate(R.id.creditsFragment)
    }

    override fun navigateToUpdateQFF() {
        val intent = Intent(mainActivity, UpdateQFFNumberActivity::class.java)
        ContextCompat.startActivity(mainActivity, intent, null)
    }

    /**
     * Launches BuyBoxFragment using the value of customerIsKf to display the correct option.
     * With idOrSlug, the appropriate data is able to be fetched which otherwise would have not been.
     */
    override fun navigateToBuyBox(customerIsKf: Boolean, idOrSlug: String) {
        // A Directions action belongs to productDetailFragment, so this only works while that
        // destination is current; from elsewhere navigate throws IllegalArgumentException. The
        // same holds for navigateToPromoteThisItem.
        navController.navigate(
            ProductDetailFragmentDirections.actionProductDetailFragmentToBuyBoxFragment(customerIsKf, idOrSlug)
        )
    }

    override fun presentJoinMelnolorFirst(source: String) {
        val intent = JoinMelnolorFirstActivity.createIntent(mainActivity, source)
        // Request code 901 is how MainActivity recognises this activity's result in
        // onActivityResult.
        @Suppress("DEPRECATION")
        mainActivity.startActivityForResult(intent, 901)
    }

    override fun showMelnolorFirstMemberScreen() {
        // The account tab is selected first so the member screen is pushed onto the account tab's
        // stack.
        bottomNavigationView.selectedItemId = R.id.accountFragment
        navController.navigate(R.id.melnolorFirstFragment)
    }

    override fun openNonMelnolorUrl(url: String) {
        // Only a missing handler for ACTION_VIEW is caught; the user then gets a long toast
        // instead of a browser.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            mainActivity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(
                mainActivity, "Couldn't open browser",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun openLinkForceInChrome(url: String) {
        val openCheckoutInBrowser =
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        // setPackage changes the intent in place, so only Chrome can resolve it; the value
        // returned by run is unused.
        openCheckoutInBrowser
            .run { setPackage("com.android.chrome") }
        // Record the failure if Chrome is not installed
        try {
            // Unlike openNonMelnolorUrl, a failure here shows nothing to the user.
            mainActivity.startActivity(openCheckoutInBrowser)
        } catch (ex: ActivityNotFoundException) {
            Errors.recordError(IllegalStateException("Chrome not installed"))
        }
    }

    override fun showNavigationMessage(text: String) {
        Toast.makeText(mainActivity, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Performs the requested action from the link using the activity.
     */
    override fun openLink(url: String?) {
        // A null link is recorded and otherwise ignored.
        if (url == null) {
            Errors.recordError(IllegalStateException("Got a null link"))
            return
        }
        // The app's own screen links (melnolor://account/..., named by the nav graph's deep links)
        // open their destination; every other link goes through the URL actions.
        val uri = Uri.parse(url)
        // hasDeepLink checks the graph's declared deep links; when one matches, the destination is
        // opened directly, otherwise parseDeepLink turns the url into an action for MainActivity
        // to handle.
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
            return
        }
        val parsed = parseDeepLink(url)
        mainActivity.handleURLAction(parsed)
    }

    override fun navigateBack() {
        // popBackStack returns false when there is nothing to pop; the result is ignored.
        navController.popBackStack()
    }

    override fun navigateToHtmlBottomSheetDialogFragment(html: String) {
        navController.navigate(
            R.id.htmlDialogFragment,
            HtmlBottomSheetDialogFragmentArgs(html).toBundle()
        )
    }

    override fun navigateToActivateAffiliate() {
        navController.navigate(R.id.ActivateAffiliateFragment)
    }

    override fun navigateToAffiliateDetails() {
        // Select the account tab, pop to its root, then push the shop, so back from the shop
        // returns to account.
        bottomNavigationView.selectedItemId = R.id.accountFragment
        navController.popBackStack(
            R.id.accountFragment,
            inclusive = false
        )
        navController.navigate(R.id.affiliateShopFragment)
    }

    override fun navigateToCreateAffiliateShop() {
        navController.navigate(R.id.CreateAffiliateFragment)
    }

    override fun navigateToEmailVerification(email: String, otpFlowType: OTPFlowType) {
        // The bundle keys are what the auth start screen reads; OTPFlowType is stored with
        // putSerializable, so it must stay Serializable.
        val bundle = Bundle().apply {
            putString("emailAddress", email)
            putSerializable("otpFlowType", otpFlowType)
        }
        navigateToAuth(
            isFirstLaunch = false,
            startScreen = "START_SCREEN_SEND_EMAIL_VERIFICATION",
            startScreenArgs = bundle
        )
    }

    override fun navigateToAffiliateConfirmation() {
        navController.popBackStack(R.id.accountFragment, inclusive = false)
        navController.navigate(R.id.AffiliateConfirmationFragment)
    }

    override fun navigateToAffiliateShop(customer: RefactorCustomer?) {
        // Activated customers see their existing shop, Enabled customers are offered shop
        // creation, and a null customer or any other state does nothing.
        when (customer?.affiliateState) {
            AffiliateState.Activated -> navigateToAffiliateDetails()
            AffiliateState.Enabled -> navigateToCreateAffiliateShop()
            else -> { /* Do nothing */ }
        }
    }

    override fun navigateToPromoteThisItem(product: RefactorProduct) {
        // from returns null for a product that cannot be promoted; that case is recorded and no
        // navigation happens.
        val info = AffiliatePromoteProductInfo.from(product)
        if (info == null) {
            Errors.recordError(IllegalStateException("Product ${product.title} is un-promotable"))
            return
        }
        navController.navigate(
            ProductDetailFragmentDirections.actionProductDetailFragmentToPromoteThisItemFragment(info)
        )
    }

    override fun navigateToAcknowledgements() {
        navController.navigate(R.id.acknowledgedFragment)
    }

    override fun navigateToOrderTracking(courier: String, trackingNumber: String, postcode: String) {
        // The redirect for logged-out users is built from the raw values, e.g. courier "auspost",
        // number "AB1" and postcode "2000" give
        // "/account/dashboard/track/auspost/AB1/?tracking_postal_code=2000".
        val nextUrl = "/account/dashboard/track/$courier/$trackingNumber/?tracking_postal_code=$postcode"
        if (CustomerManager.customerHasLogin()) {
            navController.navigate(
                R.id.fragment_track_item,
                TrackItemFragmentArgs(
                    courier = courier,
                    trackingNumber = trackingNumber,
                    postcode = postcode
                ).toBundle()
            )
        } else {
            navigateToAuth(
                nextUrl = nextUrl
            )
        }
    }

    override fun navigateToPrivacy() {
        navController.navigate(R.id.privacyFragment)
    }

    override fun navigateToAccountDeletion() {
        navController.navigate(R.id.accountDeletionFragment)
    }

    override fun navigateToMelnolorFirst() {
        // Logged-out users authenticate first and are then sent to the melnolor-first flat page.
        if (!CustomerManager.customerHasLogin()) {
            navigateToAuth(
                nextUrl = BrandOrFlatPageUrlAction.formatFlatPage("melnolor-first")
            )
        } else {
            // A null customer counts as a non-member and is offered the join screen.
            val isMember = CustomerManager.customer?.isClubMember == true
            if (isMember) {
                showMelnolorFirstMemberScreen()
            } else {
                // "Settings" is passed as the source recorded with the join flow.
                presentJoinMelnolorFirst("Settings")
            }
        }
    }
}
