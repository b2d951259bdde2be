/*
 * Routes every call of the MelnolorApi and MelnolorApiService contracts to one of two delegates
 * given to the constructor, remoteApi or localApi, and returns that delegate's result. Because
 * remoteApi is typed as MelnolorApi and localApi as MelnolorApiService, a member can only be sent
 * to a delegate whose declared type has it, so the routing is largely fixed by those types.
 * Catalog, product, review, wishlist, feedback and order-lookup calls mostly go to remoteApi,
 * while cart, checkout, payment, account and affiliate-shop calls go to localApi. The class keeps
 * no state of its own between calls and needs no order of calls. Both delegates are read-only
 * @JvmField properties, so Java code sees them as public fields and can call a delegate directly
 * without passing through this class.
 */
package com.norvotec.api

import com.norvotec.refactormodel.FeedbackRatingRequest
import com.norvotec.refactormodel.FeedbackReviewRequest
import com.norvotec.refactormodel.RestCancelOrderRequest
import com.norvotec.refactormodel.RestChangeOrderAddressRequest
import com.norvotec.refactormodel.RestShippingOption
import com.norvotec.refactormodel.RestV1CartOption
import com.norvotec.refactorrequest.RefactorAddCartItemRequest
import com.norvotec.refactorrequest.RefactorAddToWishlistRequest
import com.norvotec.refactorrequest.RefactorApplyDiscountRequest
import com.norvotec.refactorrequest.RefactorGCMRegisterRequest
import com.norvotec.refactorrequest.RefactorProductEventSubscriptionRequest
import com.norvotec.refactorrequest.RefactorQuickBuyRequest
import com.norvotec.refactorrequest.RefactorRemindSubscriptionRequest
import com.norvotec.refactorrequest.RefactorUpdateCartPostcodeRequest
import com.norvotec.refactorrequest.RefactorUpdateExtendedWarrantyRequest
import com.norvotec.refactorrequest.RefactorUpdateQuantityForCartItemRequest
import com.norvotec.refactorrequest.RestActivateAffiliateRequest
import com.norvotec.refactorrequest.RestAddAffiliateItemRequest
import com.norvotec.refactorrequest.RestAddCartWithIdRequest
import com.norvotec.refactorrequest.RestGiftCardRedemptionRequest
import com.norvotec.refactorrequest.RestPhysicalGiftCardRedemptionRequest
import com.norvotec.responses.AffiliateShopInfo

/**
 * Combines both APIs, delegating each call to the one that serves it.
 */
class CompositeShopApi(
    @JvmField val remoteApi: MelnolorApi,
    @JvmField val localApi: MelnolorApiService
) : MelnolorApi, MelnolorApiService {

    /**
     * Every abstract member of MelnolorApi and MelnolorApiService needs an override here, or
     * the class will not compile. Each override is an expression body, so its return type is
     * inferred from the delegate. Changing a delegate's return type changes this class's signature
     * too. Arguments, nulls included, go through unchanged, with no defaults, checks or retries
     * added here.
     */
    override suspend fun getMelnolorFirstPlans() = localApi.getMelnolorFirstPlans()
    /**
     * Each submit…Payment and retry…Payment call here goes to localApi, as do
     * retryPaymentVerification and its Refresh variant, while getBraintreeClientToken and
     * getSavedCreditCards go to remoteApi, so payment work spans both delegates.
     */
    override suspend fun retryPaymentVerification() = localApi.retryPaymentVerification()
    override suspend fun updatePremiumShipping() = localApi.updatePremiumShipping()
    override suspend fun getSocialAuthBackends() = localApi.getSocialAuthBackends()
    override suspend fun loginWithOtpMobile(mobile: String?) = localApi.loginWithOtpMobile(mobile)
    override suspend fun deleteCustomerClub() = localApi.deleteCustomerClub()
    /**
     * The ten arguments are matched by position in declared order, and several neighbours share a
     * type: query, sortBy and category are all String?, and inStock and onSale are both Boolean. A
     * reordered list would still compile but would feed values into the wrong parameters. page may
     * be null, while pageSize is a plain Int and can't be.
     */
    override suspend fun getProducts(params: Map<String, String?>, facets: List<String?>?, query: String?, sortBy: String?, category: String?, page: Int?, pageSize: Int, inStock: Boolean, onSale: Boolean, brand: String?) = remoteApi.getProducts(params, facets, query, sortBy, category, page, pageSize, inStock, onSale, brand)
    override suspend fun deleteInsurance() = localApi.deleteInsurance()
    override suspend fun getClickConsentCheckoutConfig() = localApi.getClickConsentCheckoutConfig()
    override suspend fun updateFeedbackRating(id: String?, request: FeedbackRatingRequest?) = remoteApi.updateFeedbackRating(id, request)
    override suspend fun removePremiumShipping() = localApi.removePremiumShipping()
    override suspend fun getFeedback(id: String?) = remoteApi.getFeedback(id)
    /**
     * This is one of nine overrides without suspend. It runs to completion on the caller's thread
     * and hands back whatever object remoteApi builds. productId is a non-null String on a public
     * function, so Kotlin checks it on entry, and a Java caller passing null fails here before the
     * delegate is reached.
     */
    override fun removeWishlistItemCall(productId: String) = remoteApi.removeWishlistItemCall(productId)
    override suspend fun getPreOrderOffers(locale: List<String>?) = localApi.getPreOrderOffers(locale)
    override suspend fun authenticateSocialToken(storeCode: String?, username: String?, token: String?) = localApi.authenticateSocialToken(storeCode, username, token)
    override suspend fun getOrderHistoryNextPage(id: String?) = remoteApi.getOrderHistoryNextPage(id)
    override suspend fun changePassword(storeCode: String?, body: String?) = localApi.changePassword(storeCode, body)
    override suspend fun getMiniCart() = localApi.getMiniCart()
    /**
     * This getOrder(slug) overload goes to remoteApi, but the no-argument getOrder() further down
     * goes to localApi. The two share only a name, so picking an overload also picks the delegate.
     */
    override suspend fun getOrder(slug: String?) = remoteApi.getOrder(slug)
    override suspend fun getMenuPage(id: String?) = remoteApi.getMenuPage(id)
    override suspend fun addAffiliateShopItem(request: RestAddAffiliateItemRequest?) = localApi.addAffiliateShopItem(request)
    override suspend fun activateCustomer(token: String?, storeCode: String?, id: String?) = localApi.activateCustomer(token, storeCode, id)
    override suspend fun getResolutionsTree(version: Int, storeCode: String?, id: String?) = remoteApi.getResolutionsTree(version, storeCode, id)
    /**
     * getCartRx and the suspending getCart both read from localApi, so both forms of the cart come
     * from one delegate. The same holds for getCustomerDetailsRx and getCustomerDetails.
     */
    override fun getCartRx() = localApi.getCartRx()
    override suspend fun convertDeepLink(id: String?) = remoteApi.convertDeepLink(id)
    override suspend fun getMelnolorFirstBenefitsCartConfig() = localApi.getMelnolorFirstBenefitsCartConfig()
    override suspend fun getMelnolorFirstPdpModalFullConfig() = localApi.getMelnolorFirstPdpModalFullConfig()
    override suspend fun deleteAffiliateShopItem(filter: Int) = localApi.deleteAffiliateShopItem(filter)
    override suspend fun updateInsurance() = localApi.updateInsurance()
    override suspend fun changePasswordWithOld(storeCode: String?, body: String?, id: String?) = localApi.changePasswordWithOld(storeCode, body, id)
    override suspend fun submitZipPayPayment(sort: String?, body: String?) = localApi.submitZipPayPayment(sort, body)
    override fun getCustomerDetailsRx() = localApi.getCustomerDetailsRx()
    override suspend fun getTopLevelDepartmentMenu() = localApi.getTopLevelDepartmentMenu()
    override suspend fun addCartItemWithId(request: RestAddCartWithIdRequest?) = localApi.addCartItemWithId(request)
    /**
     * The parameter map reaches remoteApi as the same reference the caller passed, and its values
     * may be null, as its type allows.
     */
    override suspend fun getProductsWithParams(params: Map<String, String?>, storeCode: String?) = remoteApi.getProductsWithParams(params, storeCode)
    override suspend fun updateCartShippingOption(option: RestShippingOption?) = localApi.updateCartShippingOption(option)
    override suspend fun deleteAccount() = localApi.deleteAccount()
    override suspend fun getWishlistPage(id: String?) = remoteApi.getWishlistPage(id)
    /**
     * captcha is the only non-String parameter and sits between username and password. The five
     * String? values keep their declared positions, so a swapped username and password would
     * compile unnoticed.
     */
    override suspend fun loginCustomer(storeCode: String?, id: String?, body: String?, username: String?, captcha: Boolean, password: String?) = localApi.loginCustomer(storeCode, id, body, username, captcha, password)
    override suspend fun getMelnolorFirstPdpModalTermsFullConfig() = localApi.getMelnolorFirstPdpModalTermsFullConfig()
    override suspend fun getServiceData() = localApi.getServiceData()
    override suspend fun getBrandsPage(id: String?) = remoteApi.getBrandsPage(id)
    override suspend fun confirmPasswordReset(storeCode: String?, body: String?) = localApi.confirmPasswordReset(storeCode, body)
    override suspend fun requestSmsCode(storeCode: String?) = localApi.requestSmsCode(storeCode)
    override suspend fun moveAffiliateShopItemAfter(filter: Int, id: Int) = localApi.moveAffiliateShopItemAfter(filter, id)
    override suspend fun retryPaymentVerificationRefresh() = localApi.retryPaymentVerificationRefresh()
    /**
     * getAppConfiguration and getAppArrivalMessages go to remoteApi, while getServiceData,
     * getMessages and the MelnolorFirst config getters go to localApi, so configuration is read
     * from both delegates.
     */
    override suspend fun getAppConfiguration() = remoteApi.getAppConfiguration()
    override suspend fun getProductReviews(id: String?, storeCode: String?, page: Int?) = remoteApi.getProductReviews(id, storeCode, page)
    override suspend fun getMelnolorFirstPdpModalTrialConfig() = localApi.getMelnolorFirstPdpModalTrialConfig()
    override suspend fun getMenu() = localApi.getMenu()
    override suspend fun submitAfterPayPayment(sort: String?, body: String?) = localApi.submitAfterPayPayment(sort, body)
    override suspend fun updateExtendedWarranty(request: RefactorUpdateExtendedWarrantyRequest?) = localApi.updateExtendedWarranty(request)
    override suspend fun restoreOrder(storeCode: String?, method: String?, body: String?) = localApi.restoreOrder(storeCode, method, body)
    override suspend fun updateCartItemQuantity(request: RefactorUpdateQuantityForCartItemRequest?) = localApi.updateCartItemQuantity(request)
    override fun requestOtpEmail(file: String?, id: String?) = localApi.requestOtpEmail(file, id)
    override suspend fun getAffiliateShopStatistics() = localApi.getAffiliateShopStatistics()
    override suspend fun getMelnolorFirstPdpModalTermsTrialConfig() = localApi.getMelnolorFirstPdpModalTermsTrialConfig()
    override suspend fun createOrder(filter: Map<String, @JvmSuppressWildcards Any?>?) = localApi.createOrder(filter)
    override suspend fun getPersonalisedProduct(id: Int?, name: String?) = remoteApi.getPersonalisedProduct(id, name)
    /**
     * code and storeCodeField are non-null Strings and get Kotlin's entry null checks, while token
     * and body may be null. Like requestOtpEmail, this call doesn't suspend, so both OTP calls on
     * localApi can be made outside a coroutine.
     */
    override fun verifyOtpAuth(code: String, token: String?, body: String?, storeCodeField: String) = localApi.verifyOtpAuth(code, token, body, storeCodeField)
    override suspend fun submitGatewayPayment(storeCode: String?) = localApi.submitGatewayPayment(storeCode)
    /**
     * storeCode is a non-null Int, so it compiles to a primitive and can't be null, while version
     * is a boxed Int?. Both are Ints, so transposing them would still compile.
     */
    override fun getProductUpsells(version: Int?, storeCode: Int) = remoteApi.getProductUpsells(version, storeCode)
    override suspend fun redeemPhysicalGiftCard(request: RestPhysicalGiftCardRedemptionRequest?) = remoteApi.redeemPhysicalGiftCard(request)
    override suspend fun submitAuthorizedPayment(id: String?, filter: String?) = localApi.submitAuthorizedPayment(id, filter)
    override suspend fun getOrders(id: Int) = remoteApi.getOrders(id)
    override suspend fun getBraintreeClientToken(id: String?) = remoteApi.getBraintreeClientToken(id)
    override suspend fun getMessages() = localApi.getMessages()
    override suspend fun updateAffiliateShopInfo(info: AffiliateShopInfo?) = localApi.updateAffiliateShopInfo(info)
    override suspend fun updateCustomerDetails(storeCode: String?, id: String?, body: String?) = localApi.updateCustomerDetails(storeCode, id, body)
    override suspend fun updateOrderDateOfBirth(storeCode: String?) = localApi.updateOrderDateOfBirth(storeCode)
    override suspend fun requestPasswordReset(storeCode: String?, id: String?) = localApi.requestPasswordReset(storeCode, id)
    override fun getLastViewedProducts(store: String) = remoteApi.getLastViewedProducts(store)
    override suspend fun getOrder() = localApi.getOrder()
    override suspend fun sendEmailVerification(id: String?, sort: String?, aContext: Boolean, storeCode: String?) = localApi.sendEmailVerification(id, sort, aContext, storeCode)
    override suspend fun updateCartPostcode(request: RefactorUpdateCartPostcodeRequest?) = localApi.updateCartPostcode(request)
    /**
     * This takes the same wildcard annotation as createOrder, and that annotation fixes the
     * Java-visible map type.
     */
    override suspend fun submitPaymentMap(request: Map<String, @JvmSuppressWildcards Any?>?) = localApi.submitPaymentMap(request)
    override suspend fun getWishlist() = remoteApi.getWishlist()
    override suspend fun getNotificationLogs(storeCode: String?, token: String?) = localApi.getNotificationLogs(storeCode, token)
    override suspend fun applyCreditPoints(storeCode: String?, id: String?, points: Double?) = localApi.applyCreditPoints(storeCode, id, points)
    override suspend fun activateAffiliateShop(request: RestActivateAffiliateRequest?) = localApi.activateAffiliateShop(request)
    override suspend fun getShipmentStatus(storeCode: String?, id: String?, body: String?) = remoteApi.getShipmentStatus(storeCode, id, body)
    override suspend fun getNewMobileOrder() = localApi.getNewMobileOrder()
    override suspend fun getAppArrivalMessages() = remoteApi.getAppArrivalMessages()
    override suspend fun getSecondLevelDepartmentMenu(slug: String?) = localApi.getSecondLevelDepartmentMenu(slug)
    override suspend fun getGatewaySession(storeCode: String?) = localApi.getGatewaySession(storeCode)
    override suspend fun submitOpenpayPayment(sort: String?, body: String?) = localApi.submitOpenpayPayment(sort, body)
    override suspend fun updateCustomerClub() = localApi.updateCustomerClub()
    override suspend fun subscribeProductEvent(request: RefactorProductEventSubscriptionRequest?) = localApi.subscribeProductEvent(request)
    override suspend fun getAffiliateShopInfo() = localApi.getAffiliateShopInfo()
    override suspend fun getBrands(id: String?, storeCode: String?) = remoteApi.getBrands(id, storeCode)
    override suspend fun redeemGiftCard(request: RestGiftCardRedemptionRequest?) = remoteApi.redeemGiftCard(request)
    override suspend fun recordProductView(storeCode: Int?, id: String?, body: String?) = remoteApi.recordProductView(storeCode, id, body)
    override suspend fun getOrderInvoices(storeCode: String?) = remoteApi.getOrderInvoices(storeCode)
    override suspend fun cancelOrder(id: String?, request: RestCancelOrderRequest?) = remoteApi.cancelOrder(id, request)
    override suspend fun updateFeedbackReview(id: String?, request: FeedbackReviewRequest?) = remoteApi.updateFeedbackReview(id, request)
    override suspend fun getPersonalisedRecommendations(id: String?) = remoteApi.getPersonalisedRecommendations(id)
    override suspend fun addToWishlist(request: RefactorAddToWishlistRequest?) = remoteApi.addToWishlist(request)
    override suspend fun retryOpenpayPayment() = localApi.retryOpenpayPayment()
    override suspend fun removeFromWishlist(id: String?) = remoteApi.isWishlisted(id)
    override suspend fun getPushNotificationsActive(storeCode: String?) = localApi.getPushNotificationsActive(storeCode)
    override suspend fun retryLatitudePayPayment() = localApi.retryLatitudePayPayment()
    override suspend fun deleteCustomerAddress(id: String?) = localApi.deleteCustomerAddress(id)
    override suspend fun getProductStock(id: Int?, storeCode: String?) = remoteApi.getProductStock(id, storeCode)
    override suspend fun addCartItem(request: RefactorAddCartItemRequest?) = localApi.addCartItem(request)
    /**
     * filter and callback are both Int and are passed in that order, as are filter and id in
     * moveAffiliateShopItemAfter. Each affiliate-shop call in this class, these included, goes to
     * localApi.
     */
    override suspend fun getAffiliateShopItems(filter: Int, callback: Int) = localApi.getAffiliateShopItems(filter, callback)
    override suspend fun updateRemindSubscription(request: RefactorRemindSubscriptionRequest?) = localApi.updateRemindSubscription(request)
    override suspend fun getUserType(token: String?) = localApi.getUserType(token)
    /**
     * This call doesn't suspend and its request is non-null, so Kotlin rejects a null from Java on
     * entry. Other cart mutators such as addCartItem take a nullable request and suspend.
     */
    override fun applyCartDiscount(request: RefactorApplyDiscountRequest) = localApi.applyCartDiscount(request)
    override suspend fun getCart() = localApi.getCart()
    /**
     * productId is a primitive Int, and request is a non-null map whose values may be null.
     * getProducts, getProductsWithParams and getProductBySlug also take such maps, and all of them
     * go to remoteApi.
     */
    override suspend fun getProduct(productId: Int, request: Map<String, String?>) = remoteApi.getProduct(productId, request)
    override suspend fun getHomepagePredictions(limit: Int) = remoteApi.getHomepagePredictions(limit)
    override suspend fun searchSuburbSuggestions(query: String?) = localApi.searchSuburbSuggestions(query)
    override suspend fun getCustomerDetails() = localApi.getCustomerDetails()
    override suspend fun getCustomerClub() = localApi.getCustomerClub()
    override suspend fun retryAfterPayPayment() = localApi.retryAfterPayPayment()
    override suspend fun suggestSearch(query: String?) = localApi.suggestSearch(query)
    override suspend fun logoutCustomer() = localApi.logoutCustomer()
    /**
     * All eleven parameters are String?, so the compiler can't catch a misordered list. The call
     * mirrors the declared order exactly, and any change to the delegate's parameter order has to
     * be matched here by position.
     */
    override suspend fun addCustomerAddress(firstName: String?, lastName: String?, body: String?, company: String?, id: String?, aContext: String?, method: String?, state: String?, username: String?, sort: String?, version: String?) = localApi.addCustomerAddress(firstName, lastName, body, company, id, aContext, method, state, username, sort, version)
    override suspend fun retryZipPayPayment() = localApi.retryZipPayPayment()
    override suspend fun registerCustomer(body: String?, firstName: String?, lastName: String?, storeCode: String?) = localApi.registerCustomer(body, firstName, lastName, storeCode)
    override suspend fun updateCartOptions(option: RestV1CartOption?) = localApi.updateCartOptions(option)
    /**
     * Here file is an Int and limit a Boolean, unlike getMostPopularProducts below, where limit is
     * an Int. store is non-null and is checked on entry.
     */
    override fun getTrendingProducts(file: Int, limit: Boolean, store: String) = remoteApi.getTrendingProducts(file, limit, store)
    override suspend fun getOrderStatus(storeCode: String?) = remoteApi.getOrderStatus(storeCode)
    override suspend fun changeOrderAddress(storeCode: String?, request: RestChangeOrderAddressRequest?) = remoteApi.changeOrderAddress(storeCode, request)
    override suspend fun getSavedCreditCards() = remoteApi.getSavedCreditCards()
    override suspend fun getProductReviewsPage(value: String?) = remoteApi.getProductReviewsPage(value)
    override suspend fun registerDevice(request: RefactorGCMRegisterRequest?) = localApi.registerDevice(request)
    /**
     * Longitude comes first, then latitude, and both are non-null Doubles. Passing values such as
     * 151.2 and -33.9 in the opposite order would compile and send the wrong coordinates to
     * localApi.
     */
    override suspend fun getCollectionPoints(lon: Double, latitude: Double) = localApi.getCollectionPoints(lon, latitude)
    override suspend fun resetPassword(storeCode: String?, username: String?, id: String?, lastName: String?, aContext: String?) = localApi.resetPassword(storeCode, username, id, lastName, aContext)
    override suspend fun getMostPopularProducts(file: String?, limit: Int, inStock: Boolean, aContext: Boolean, id: String?) = remoteApi.getMostPopularProducts(file, limit, inStock, aContext, id)
    override suspend fun updateCustomerDetailsWithPassword(storeCode: String?, body: String?, id: String?, state: String?) = localApi.updateCustomerDetailsWithPassword(storeCode, body, id, state)
    override suspend fun getDealsBySlug(slug: String?) = localApi.getDealsBySlug(slug)
    /**
     * request (String?) and page (a non-null Map) are forwarded with id and storeCode in the same
     * order, and only page can't be null.
     */
    override suspend fun getProductBySlug(request: String?, page: Map<String, String?>, id: String?, storeCode: String?) = remoteApi.getProductBySlug(request, page, id, storeCode)
    override suspend fun submitLatitudePayPayment(sort: String?, body: String?) = localApi.submitLatitudePayPayment(sort, body)
    /**
     * Member order in this class has no effect. A new interface member can be overridden anywhere
     * in the body, and its call has to target a delegate whose declared type has that member.
     */
    override suspend fun quickBuy(request: RefactorQuickBuyRequest?) = localApi.quickBuy(request)
}
