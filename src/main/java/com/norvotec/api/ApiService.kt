/*
 * Declares the Retrofit contract for the store's HTTP API. Each method maps one call to an HTTP
 * verb, a path relative to the base URL, and its inputs: form fields, query parameters, JSON
 * bodies or path segments. Store-scoped endpoints put the store code in the first path segment and
 * default it to StoreConfig.STORE_CODE. Catalogue and brand endpoints instead pass it as a store
 * query parameter, and account-wide endpoints send no store at all. Suspend methods return the
 * parsed model and throw on a failed call, while Single and Completable methods send nothing until
 * subscribed. Several methods share one endpoint and differ only in the fields they send or the
 * model they parse, most of all the order payment and retry payment paths.
 */
package com.norvotec.api

import com.melnolor.common.StoreConfig
import com.norvotec.model.MiniCart
import com.norvotec.model.deeplink.DeepLinkDestination
import com.norvotec.refactormodel.AffiliateShopStatistics
import com.norvotec.refactormodel.FeedbackRatingRequest
import com.norvotec.refactormodel.FeedbackReviewRequest
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorDiscountStatus
import com.norvotec.refactormodel.RefactorNotificationLog
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorProductAutocompleteResponse
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse
import com.norvotec.refactormodel.RefactorSubmitSupportRequest
import com.norvotec.refactormodel.RefactorSubmitSupportRequestResponse
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestCancelOrderRequest
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactormodel.RestChangeOrderAddressRequest
import com.norvotec.refactormodel.RestContactSupportList
import com.norvotec.refactormodel.RestNimdaConfigResponse
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import com.norvotec.refactormodel.RestShippingOption
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import com.norvotec.refactormodel.RestV1CartOption
import com.norvotec.refactorrequest.PasswordType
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
import com.norvotec.refactorresponse.AccountDeletionResponse
import com.norvotec.refactorresponse.ChangePasswordResponse
import com.norvotec.refactorresponse.ExpressShippingResponse
import com.norvotec.refactorresponse.FeedbackResponse
import com.norvotec.refactorresponse.MenuResponse
import com.norvotec.refactorresponse.MessagesResponse
import com.norvotec.refactorresponse.OpenpayResponse
import com.norvotec.refactorresponse.OrderInvoicesResponse
import com.norvotec.refactorresponse.PerformPasswordResetResponse
import com.norvotec.refactorresponse.PremiumShippingResponse
import com.norvotec.refactorresponse.RefactorAddCustomerAddressResponse
import com.norvotec.refactorresponse.RefactorAfterPayResponse
import com.norvotec.refactorresponse.RefactorAppConfigResponse
import com.norvotec.refactorresponse.RefactorAppVersionResponse
import com.norvotec.refactorresponse.RefactorApplyCreditResponse
import com.norvotec.refactorresponse.RefactorBraintreeTokenResponse
import com.norvotec.refactorresponse.RefactorCartItemResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorCustomerClubResponse
import com.norvotec.refactorresponse.RefactorDealsResponse
import com.norvotec.refactorresponse.RefactorHomeResponse
import com.norvotec.refactorresponse.RefactorInsuranceResponse
import com.norvotec.refactorresponse.RefactorKlarnaTokenResponse
import com.norvotec.refactorresponse.RefactorMelnolorFirstPlansResponse
import com.norvotec.refactorresponse.RefactorLatitudePayResponse
import com.norvotec.refactorresponse.RefactorLoginResponse
import com.norvotec.refactorresponse.RefactorOrderHistoryResponse
import com.norvotec.refactorresponse.RefactorOrderResponse
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import com.norvotec.refactorresponse.RefactorProductPersonaliseResponse
import com.norvotec.refactorresponse.RefactorProductReviewsResponse
import com.norvotec.refactorresponse.RefactorProductStockResponse
import com.norvotec.refactorresponse.RefactorProductUpsellsResponse
import com.norvotec.refactorresponse.RefactorPushNotificationsActiveResponse
import com.norvotec.refactorresponse.RefactorRegisterCustomerResponse
import com.norvotec.refactorresponse.RefactorSavedCreditCardResponse
import com.norvotec.refactorresponse.RefactorShippingForPostcodeResponse
import com.norvotec.refactorresponse.RefactorSocialAuthenticationTokenResponse
import com.norvotec.refactorresponse.RefactorTrendingProductsResponse
import com.norvotec.refactorresponse.RefactorUpdateCustomerDetailsResponse
import com.norvotec.refactorresponse.RefactorUpdateQffResponse
import com.norvotec.refactorresponse.RefactorWidgetResponse
import com.norvotec.refactorresponse.RefactorWishlistResponse
import com.norvotec.refactorresponse.RefactorZipPayResponse
import com.norvotec.refactorresponse.RequestPasswordResetEmailResponse
import com.norvotec.refactorresponse.ResolutionResponse
import com.norvotec.refactorresponse.RestCustomerEmailResponse
import com.norvotec.refactorresponse.RestGiftCardSuccessResponse
import com.norvotec.refactorresponse.RestOneTimeSignInResponse
import com.norvotec.refactorresponse.RestProductListResponse
import com.norvotec.refactorresponse.RestSocialAuthServiceResponse
import com.norvotec.refactorresponse.RestUserType
import com.norvotec.refactorresponse.SMSResponse
import com.norvotec.responses.AffiliateShopInfo
import com.norvotec.responses.AffiliateShopItems

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from the annotations, so this interface holds no
 * logic of its own. The Single and Completable return types work only if an RxJava 2 call adapter
 * is registered on the Retrofit instance that creates it. Omitting a storeCode argument sends
 * StoreConfig.STORE_CODE.
 */
interface ApiService {

    /**
     * Callers usually pass only username, password and captcha, because the other four parameters
     * have defaults. Retrofit turns the Boolean and the PasswordType value into strings before
     * form-encoding them, so a default call sends device_type=android and aft=true. The same
     * RefactorLoginResponse model is also returned by otpMobileLogin.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/login/")
    suspend fun login (
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("captcha") captcha: String,
        @Field("device_type") deviceType: String = "android",
        @Field("aft") aft: Boolean = true,
        @Field("password_type") passwordType: PasswordType = PasswordType.REGULAR,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorLoginResponse

    /**
     * The request is sent on each subscription, not when the method is called, so subscribing
     * twice posts twice. The email and the fingerprint data travel as form fields.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/twofa_login/generate_otp_email/")
    fun generateOtpEmail (
        @Field("email") email: String,
        @Field("fingerprintData") fingerprintData: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): Single<RefactorOtpLoginResponse>

    /**
     * A GET with no inputs besides the store segment. Unlike most store paths it has no version
     * segment after api.
     */
    @GET("{storeCode}/api/customers/backends/")
    suspend fun querySocialAuthService(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestSocialAuthServiceResponse

    /**
     * All three fields are non-null Strings, so a value must be supplied for both id_token and
     * access_token even if the provider uses only one of them.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/auths/authenticate/")
    suspend fun suspendSocialLogin (
        @Field("provider") provider: String,
        @Field("id_token") idToken: String,
        @Field("access_token") accessToken: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorSocialAuthenticationTokenResponse

    /**
     * Posts only the email. The SMSResponse model describes the outcome.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/request_sms/")
    suspend fun requestSms(
        @Field("email") email: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): SMSResponse

    /**
     * Reads the store-scoped message list. No paging parameters are sent.
     */
    @GET("{storeCode}/api/v1/messages/")
    suspend fun fetchMessages(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): MessagesResponse

    /**
     * The store code is sent twice: once as a form field and once as the path segment. The two
     * come from separate parameters, so overriding only storeCodePath leaves the field at the
     * default, and the two values then differ. The email parameter is sent under the field name
     * username.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/twofa_login/otp_auth/")
    fun otpLogin (
        @Field("code") code: String,
        @Field("username") email: String,
        @Field("fingerprintData") fingerprintData: String,
        @Field("storeCode") storeCodeField: String = StoreConfig.STORE_CODE,
        @Path("storeCode") storeCodePath: String = StoreConfig.STORE_CODE
    ): Single<RefactorOtpLoginResponse>

    /**
     * Logout is a GET with no inputs. The result is parsed into the shared common response model.
     */
    @GET("{storeCode}/api/v1/customers/logout/")
    suspend fun logout(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCommonResponse

    /**
     * The same club path also takes a PATCH in enableClubRenewal and a DELETE in
     * cancelClubRenewal. All three return RefactorCustomerClubResponse.
     */
    @GET("{storeCode}/api/v1/customers/club/")
    suspend fun suspendFetchClubSubscription(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCustomerClubResponse

    /**
     * Fetches the store menu as MenuResponse. The department menu calls below use separate paths
     * and models.
     */
    @GET("{storeCode}/api/v1/menu/")
    suspend fun menu(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): MenuResponse

    /**
     * Sends one otptarget form field and parses the reply with the same model as the password
     * login.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/twofa_login/otp_mobile_login/")
    suspend fun otpMobileLogin(@Field("otptarget") otptarget: String, @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorLoginResponse

    /**
     * storeCode has a default but comes before email, which has none. To skip storeCode, a caller
     * must pass email as a named argument.
     */
    @GET("{storeCode}/api/v1/customers/usertype/")
    suspend fun getUserType(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Query("email") email: String
    ): RestUserType

    /**
     * Both password fields are sent exactly as given. Nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/register/")
    suspend fun suspendRegister(
        @Field("email") email: String,
        @Field("password1") password1: String,
        @Field("password2") password2: String,
        @Field("primary_phone") primaryPhone: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorRegisterCustomerResponse

    /**
     * Posts the uidb64, token and verification values to the activate path. The reply is parsed
     * into the same one-time sign-in model used by signInWithOneTimeLink.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/activate/")
    suspend fun verifyEmail(
		@Field("uidb64") uidb64: String,
		@Field("token") token: String,
		@Field("verification") verification: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RestOneTimeSignInResponse

    /**
     * Each entry of params becomes one form field. The method returns Unit, so the response body
     * is not mapped to a model, and only failure surfaces, as an exception.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/dashboard-login/send_email_verification/")
    suspend fun sendEmailVerification(
        @FieldMap params: Map<String, String>,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    )

    /**
     * Confirms a link from its uidb64 and token. It shares the password/confirm path prefix with
     * the reset calls but posts only these two fields.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/password/confirm/")
    suspend fun signInWithOneTimeLink(
        @Field("uidb64") uidb64: String,
        @Field("token") token: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RestOneTimeSignInResponse

    /**
     * action_slug is always sent and defaults to the literal string default unless the caller
     * overrides it.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/password/reset/")
    suspend fun requestPasswordResetEmail(
        @Field("email") email: String,
        @Field("action_slug") actionSlug: String = "default",
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RequestPasswordResetEmailResponse

    /**
     * The email, uidb64 and token are sent together with both new password fields, and the
     * server's verdict comes back in PerformPasswordResetResponse.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/password/resetpassword/")
    suspend fun performPasswordReset(
        @Field("email") email: String,
        @Field("uidb64") uidb64: String,
        @Field("token") token: String,
        @Field("new_password1") new_password1: String,
        @Field("new_password2") new_password2: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): PerformPasswordResetResponse

    /**
     * This path has no store segment, so it resolves directly under the base URL.
     */
    @GET("api/v1/app/configuration/")
    suspend fun appConfig(): RefactorAppConfigResponse

    /**
     * Returns a Single, so the version check runs lazily when subscribed. It is also
     * store-independent.
     */
    @GET("api/v1/app/supported_versions/")
    fun lastReleaseAppVersion(): Single<RefactorAppVersionResponse>

    /**
     * Same endpoint as savedCreditCardSingle. The two differ only in how the caller waits for the
     * result.
     */
    @GET("api/v1/tokens/")
    suspend fun savedCreditCard(): RefactorSavedCreditCardResponse

    /**
     * Single variant of savedCreditCard. Each subscription issues a fresh GET.
     */
    @GET("api/v1/tokens/")
    fun savedCreditCardSingle(): Single<RefactorSavedCreditCardResponse>

    /**
     * The Completable completes on a successful status and errors otherwise. Any response body is
     * ignored. tokenId is URL-encoded into the path.
     */
    @DELETE("api/v1/tokens/{tokenId}/")
    fun removeSavedCreditCard(@Path("tokenId") tokenId: String): Completable

    /**
     * limit defaults to 10 and is always sent as a query parameter.
     */
    @GET("api/v1/predict/homepage/")
    suspend fun homeUpsells(@Query("limit") limit: Int = 10): RefactorProductUpsellsResponse

    /**
     * The product id goes in the path, and limit defaults to 10. The result is deferred until the
     * Single is subscribed.
     */
    @GET("api/v1/products/{id}/upsells/")
    fun productUpsells(
        @Path("id") id: Int?,
        @Query("limit") limit: Int = 10
    ): Single<RefactorProductUpsellsResponse>

    /**
     * The request object is serialised by the configured Retrofit converter into the JSON body.
     * The store code stays in the path.
     */
    @POST("{storeCode}/api/v1/devices/register/")
    suspend fun registerForPush(
        @Body request: RefactorGCMRegisterRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCommonResponse

    /**
     * Same shape as registerForPush: a converter-serialised body under a store-scoped path,
     * returning the shared common response.
     */
    @POST("{storeCode}/api/v1/events/subscribe/")
    suspend fun subscribeToProductEvents(
        @Body request: RefactorProductEventSubscriptionRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCommonResponse

    /**
     * Same GET as customerDetailsSingle. updateContactDetails and updateContactDetailsWithPassword
     * POST form fields to this same path.
     */
    @GET("{storeCode}/api/v1/customers/details/")
    suspend fun customerDetails(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCustomer

    /**
     * RxJava variant of customerDetails, sent on subscription.
     */
    @GET("{storeCode}/api/v1/customers/details/")
    fun customerDetailsSingle(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): Single<RefactorCustomer>

    /**
     * Sends the email as a query on the bare customers path. As with getUserType, email must be
     * named if storeCode is left at its default.
     */
    @GET("{storeCode}/api/v1/customers/")
    suspend fun checkIfCustomerEmailExists(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Query("email") email: String
    ): RestCustomerEmailResponse

    /**
     * The address id appears both in the path and again as the customer_address__id field, from
     * two separate parameters. All eleven form fields are non-null and always sent. removeAddress
     * sends a DELETE to the same path.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/object/{addressId}/address/")
    suspend fun editAddress(
        @Path("addressId") addressId: String,
        @Field("full_name") fullName: String,
        @Field("phone") phone: String,
        @Field("address") address: String,
        @Field("address2") address2: String,
        @Field("address_postcode") addressPostcode: String,
        @Field("address_suburb") addressSuburb: String,
        @Field("address_state") addressState: String,
        @Field("address_country") addressCountry: String,
        @Field("company_name") companyName: String,
        @Field("nickname") nickname: String,
        @Field("customer_address__id") customerAddressId: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorAddCustomerAddressResponse

    /**
     * The suburb text is placed in the path, and Retrofit percent-encodes it by default. For
     * example, "a b" becomes a%20b, and a slash becomes %2F instead of adding a segment. The body
     * is a bare JSON array.
     */
    @GET("{storeCode}/api/v1/address/search/{suburb}/")
    suspend fun suburbSuggestions(
        @Path("suburb") suburb: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): List<RefactorSuburbSuggestion>

    /**
     * First page of the order list, with no page parameter sent.
     */
    @GET("api/v1/orders/")
    suspend fun fetchOrderHistory(): RefactorOrderHistoryResponse

    /**
     * Same endpoint as fetchOrderHistory, with the page number added as a query parameter.
     */
    @GET("api/v1/orders/")
    suspend fun fetchOrderHistoryByPage(@Query("page") page: Int): RefactorOrderHistoryResponse

    /**
     * Reads one order from the orders collection by code. fetchOrderDetails reads the same code
     * from a different order_status path with a different model.
     */
    @GET("api/v1/orders/{order_code}/")
    suspend fun fetchOrderHistoryItem(@Path("order_code") orderCode: String): RefactorOrderHistory

    /**
     * order_code is placed in the order_status path and the reply is parsed as
     * RefactorSapOrderDetail.
     */
    @GET("api/v1/order_status/{order_code}/")
    suspend fun fetchOrderDetails(@Path("order_code") orderCode: String): RefactorSapOrderDetail

    /**
     * The URL is used as given instead of a fixed path. An absolute URL replaces the base URL
     * completely, while a relative one is resolved against it.
     */
    @GET
    suspend fun fetchOrderHistoryByURL(@Url nextPageUrl: String): RefactorOrderHistoryResponse

    /**
     * The carrierSlug parameter is sent under the query name courier. All three values are
     * required.
     */
    @GET("api/v1/shipment/status/")
    suspend fun trackShipment(
        @Query("tracking_number")  trackingNumber: String,
        @Query("courier") carrierSlug: String,
        @Query("tracking_postal_code") trackingPostalCode: String): RefactorShipmentTrackingResponse

    /**
     * The order code is sent as a query parameter, not in the path.
     */
    @GET("api/v1/order_invoices/")
    suspend fun fetchOrderInvoices(
        @Query("order_code") orderCode: String,
    ): OrderInvoicesResponse

    /**
     * Returns a bare list, with no wrapper model or paging.
     */
    @GET("api/v1/contact_support/")
    suspend fun fetchContactSupportList(): List<RestContactSupportList>

    /**
     * The order code goes in the path and the support request in the converter-serialised body.
     */
    @POST("api/v1/contact_support/{order_code}/")
    suspend fun postContactSupportRequest(
        @Path("order_code") orderCode: String,
        @Body requestBody: RefactorSubmitSupportRequest
    ): RefactorSubmitSupportRequestResponse

    /**
     * Uses the v2 resolutions path. questionId defaults to 30 and comes first, so orderCode and
     * sku must be named when it is left out.
     */
    @GET("api/v2/resolutions_tree/")
    suspend fun fetchCustomerSupportResolutions(
        @Query("zendesk_question_id") questionId: Int = 30,
        @Query("order_code") orderCode: String,
        @Query("sku") sku: String
    ): ResolutionResponse

    /**
     * Posts order_code, salt and key as form fields under the store's order path.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/restore/")
    suspend fun restoreOrder(
        @Field("order_code") orderCode: String,
        @Field("salt") salt: String,
        @Field("key") key: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCommonResponse

    /**
     * Returns the top-level department list as a bare array.
     */
    @GET("{storeCode}/api/departmentmenu/")
    suspend fun fetchDepartmentMenu(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): List<RestTopLevelDepartmentMenu>

    /**
     * The slug becomes one encoded path segment under the department menu path.
     */
    @GET("{storeCode}/api/departmentmenu/{slug}/")
    suspend fun fetchSecondLevelDepartmentMenu(@Path("slug") slug: String, @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestSecondLevelDepartmentMenu

    /**
     * Unlike store-scoped paths, the store code here travels as the store query parameter.
     */
    @GET("api/v1/brands/")
    fun brands(@Query("store") store: String = StoreConfig.STORE_CODE): Single<List<RestBrandListModel>>

    /**
     * Same brands endpoint, with a rule query added. Its default value contains a space, which
     * Retrofit encodes in the query string.
     */
    @GET("api/v1/brands/")
    suspend fun featuredBrands(
        @Query("rule") rule: String = "Mobile featured",
        @Query("store") store: String = StoreConfig.STORE_CODE
    ): List<RestBrandListModel>

    /**
     * The slug is placed in the path under the store's longtailux segment.
     */
    @GET("{storeCode}/api/v1/longtailux/{slug}/")
    suspend fun longtailUX(
        @Path("slug") slug: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorDealsResponse

    /**
     * Store is sent as a query parameter. The Single defers the request until subscription.
     */
    @GET("api/v1/products/last_viewed/")
    fun recentlyViewedProducts(@Query("store") store: String = StoreConfig.STORE_CODE): Single<RestProductListResponse>

    /**
     * The query name display-slug contains a hyphen and is sent exactly as written. single_page
     * and group_variants default to true.
     */
    @GET("api/v1/products/most_popular/")
    suspend fun mostPopularProducts(
        @Query("display-slug") displaySlug: String,
        @Query("page") page: Int,
        @Query("single_page") singlePage: Boolean = true,
        @Query("group_variants") groupVariants: Boolean = true,
        @Query("store") store: String = StoreConfig.STORE_CODE
    ): RefactorHomeResponse

    /**
     * Despite creating an order, this is a GET with no inputs besides the store code. It shares
     * its response model with fetchOrder.
     */
    @GET("{storeCode}/api/v1/order/new/mobile/")
    suspend fun createOrder(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorOrderResponse

    /**
     * Reads the current order under the store. updateOrder POSTs form fields to this same path.
     */
    @GET("{storeCode}/api/v1/order/")
    suspend fun fetchOrder(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorOrderResponse

    /**
     * This method and the three below post the same two fields to the same payment path. They
     * differ only in the model that parses the reply, so the gateway value the caller passes
     * decides which reply shape the server sends.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun fetchZipUrl(
        @Field("order_code") orderCode: String,
        @Field("gateway") gateway: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorZipPayResponse

    /**
     * Identical request to fetchZipUrl. The reply is parsed as RefactorAfterPayResponse.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun fetchAfterpayUrl(
        @Field("order_code") orderCode: String,
        @Field("gateway") gateway: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorAfterPayResponse

    /**
     * Identical request to fetchZipUrl. The reply is parsed as RefactorLatitudePayResponse.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun fetchLatitudePayUrl(
        @Field("order_code") orderCode: String,
        @Field("gateway") gateway: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorLatitudePayResponse

    /**
     * Identical request to fetchZipUrl. The reply is parsed as OpenpayResponse.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun fetchOpenpayForm(
        @Field("order_code") orderCode: String,
        @Field("gateway") gateway: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): OpenpayResponse

    /**
     * The parameter is named deviceType, but it is sent as the query type with the default value
     * deals.
     */
    @GET("{storeCode}/api/v1/events/")
    fun notificationEventWidget(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Query("type") deviceType: String = "deals"
    ): Single<RefactorWidgetResponse>

    /**
     * device_id is nullable. Retrofit drops a null query value, so the request then carries only
     * device_type. The default here is capitalised Android, while login sends lowercase android.
     */
    @GET("{storeCode}/api/v1/notification_logs/")
    fun notificationLogs(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Query("device_type") deviceType: String = "Android",
        @Query("device_id") deviceId: String?
    ): Single<List<RefactorNotificationLog>>

    /**
     * Sends limit 20, group_variants true and the store code as query parameters by default.
     */
    @GET("api/v1/products/")
    fun trendingProducts(
        @Query("limit") limit: Int = 20,
        @Query("group_variants") groupVariants: Boolean = true,
        @Query("store") store: String = StoreConfig.STORE_CODE
    ): Single<RefactorTrendingProductsResponse>

    /**
     * The v2 cart, parsed as RestCart. selectShippingOption returns the same model.
     */
    @GET("{storeCode}/api/v2/cart/")
    suspend fun cart(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestCart

    /**
     * RxJava variant of cart, hitting the same v2 path.
     */
    @GET("{storeCode}/api/v2/cart/")
    fun cartRxJava(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): Single<RestCart>

    /**
     * The mini cart lives under the v1 cart path and uses a model from a different package.
     */
    @GET("{storeCode}/api/v1/cart/mini/")
    suspend fun miniCart(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): MiniCart

    /**
     * A PUT to the v2 options path that returns the updated RestCart.
     */
    @PUT("{storeCode}/api/v2/cart/options/")
    suspend fun selectShippingOption(
        @Body option: RestShippingOption,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RestCart

    /**
     * A PUT to the v1 options path that returns Unit, so any updated cart has to be fetched
     * separately, for example with cart.
     */
    @PUT("{storeCode}/api/v1/cart/options/")
    suspend fun selectCartOption(
        @Body option: RestV1CartOption,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    )

    /**
     * This overload of addCartItem returns Unit. The other overload takes a
     * RefactorAddCartItemRequest and parses a RefactorProduct. Kotlin picks between them by the
     * request type passed.
     */
    @POST("{storeCode}/api/v1/cart/")
    suspend fun addCartItem(
        @Body request: RestAddCartWithIdRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    )

    /**
     * Looks a product up by numeric id. The overload below looks it up by slug through the product
     * list path.
     */
    @GET("api/v1/products/{id}/")
    suspend fun productDetails(@Path("id") id: Int): RefactorProduct

    /**
     * Both the product id and the postcode go into path segments.
     */
    @GET("api/v1/products/{id}/personalise/{postcode}/")
    suspend fun productPersonalise(@Path("id") id: Int?, @Path("postcode") postcode: String): RefactorProductPersonaliseResponse

    /**
     * Same path shape as productPersonalise, but under stock_on.
     */
    @GET("api/v1/products/{id}/stock_on/{postcode}/")
    suspend fun productStock(@Path("id") id: Int?, @Path("postcode") postcode: String): RefactorProductStockResponse

    /**
     * Same path as productDetails by id, with click_id added as a query parameter.
     */
    @GET("api/v1/products/{id}/")
    suspend fun productDetailsTracking(@Path("id") id: Int, @Query("click_id") clickId: String): RefactorProduct

    /**
     * Looks up by slug on the product list path. response_type=detail asks for a single product in
     * place of a list.
     */
    @GET("api/v1/products/")
    suspend fun productDetails(
        @Query("slug") slug: String,
        @Query("response_type") responseType: String = "detail",
        @Query("store") store: String = StoreConfig.STORE_CODE
    ): RefactorProduct

    /**
     * query has no default but follows storeCode, which has one, so it must be named when
     * storeCode is omitted. search_completion defaults to true.
     */
    @GET("{storeCode}/api/v1/search/suggest/")
    fun productSearchAutocomplete(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Query("q") query: String,
        @Query("search_completion") searchCompletion: Boolean = true
    ): Single<RefactorProductAutocompleteResponse>

    /**
     * Every map entry becomes one query parameter, and store is appended after them.
     */
    @GET("api/v1/products/")
    suspend fun products(
        @QueryMap params: Map<String, String>,
        @Query("store") store: String = StoreConfig.STORE_CODE
    ): RestProductListResponse

    /**
     * Each element of category becomes its own repeated category parameter, and an empty list adds
     * none. A null offset is left out. If filters holds a key that also appears as an explicit
     * parameter, both copies are sent.
     */
    @GET("api/v1/products/")
    suspend fun products(
        @QueryMap filters: Map<String, String>,
        @Query("category") category: List<String>,
        @Query("q") query: String,
        @Query("code") discountCode: String,
        @Query("order_by") sortOrder: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int,
        @Query("single_page") singlePage: Boolean = true,
        @Query("group_variants") groupVariants: Boolean = true,
        @Query("store") store: String = StoreConfig.STORE_CODE
    ): RestProductListResponse

    /**
     * GETs the given URL as is and discards the body.
     */
    @GET
    suspend fun trackRtb(@Url url: String)

    /**
     * The wishlist item is described by the JSON body. No store code is sent on wishlist calls.
     */
    @POST("api/v1/wishlist/")
    suspend fun addToWishlist(
        @Body request: RefactorAddToWishlistRequest
    ): RefactorCommonResponse

    /**
     * productId is a String path segment. The Completable completes on a successful status and
     * errors otherwise.
     */
    @DELETE("api/v1/wishlist/{productId}/")
    fun removeFromWishlist(@Path("productId") productId: String): Completable

    /**
     * First wishlist page.
     */
    @GET("api/v1/wishlist/")
    suspend fun wishlist(): RefactorWishlistResponse

    /**
     * Same model as wishlist, fetched from a caller-supplied URL.
     */
    @GET
    suspend fun nextWishlist(@Url url: String): RefactorWishlistResponse

    /**
     * A GET on the same item path that removeFromWishlist DELETEs. The reply is parsed as the
     * shared common response.
     */
    @GET("api/v1/wishlist/{productId}/")
    suspend fun checkIfWishlisted(@Path("productId") productId: String): RefactorCommonResponse

    /**
     * The quantity change is carried in the JSON body of a PUT to the v1 cart path.
     */
    @PUT("{storeCode}/api/v1/cart/")
    suspend fun updateQuantityForCartItem(
        @Body request: RefactorUpdateQuantityForCartItemRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCartItemResponse

    /**
     * Deletes by sku query parameter on the v1 cart path. sku must be named if storeCode is left
     * at its default.
     */
    @DELETE("{storeCode}/api/v1/cart/")
    fun removeCartItem(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Query("sku") sku: String
    ): Completable

    /**
     * addPremiumShipping PUTs and removePremiumShipping DELETEs the same path, and both parse
     * PremiumShippingResponse. The insurance and express shipping pairs below follow the same
     * pattern.
     */
    @PUT("{storeCode}/api/v1/cart/premiumshipping/")
    suspend fun addPremiumShipping(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): PremiumShippingResponse

    @DELETE("{storeCode}/api/v1/cart/premiumshipping/")
    suspend fun removePremiumShipping(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): PremiumShippingResponse

    /**
     * PUT adds insurance. The DELETE below removes it from the same path.
     */
    @PUT("{storeCode}/api/v1/cart/insurance/")
    suspend fun addCartInsurance(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorInsuranceResponse

    @DELETE("{storeCode}/api/v1/cart/insurance/")
    suspend fun removeCartInsurance(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorInsuranceResponse

    /**
     * PUT adds express shipping. The DELETE below removes it.
     */
    @PUT("{storeCode}/api/v1/cart/expressshipping/")
    suspend fun addExpressShipping(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): ExpressShippingResponse

    @DELETE("{storeCode}/api/v1/cart/expressshipping/")
    suspend fun removeExpressShipping(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): ExpressShippingResponse

    /**
     * Returns a Single, so the discount is applied only when subscribed. The code is carried in
     * the JSON body.
     */
    @PUT("{storeCode}/api/v1/cart/discount/")
    fun applyDiscount(
        @Body request: RefactorApplyDiscountRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): Single<RefactorDiscountStatus>

    /**
     * PUT sets the postcode from the body and returns shipping for it. removeCartPostcode DELETEs
     * the same path.
     */
    @PUT("{storeCode}/api/v1/cart/postcode/")
    suspend fun updateCartPostcode(
        @Body request: RefactorUpdateCartPostcodeRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorShippingForPostcodeResponse

    @DELETE("{storeCode}/api/v1/cart/postcode/")
    suspend fun removeCartPostcode(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorCommonResponse

    /**
     * Same path as customerDetails, with three form fields.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/details/")
    suspend fun updateContactDetails(
        @Field("full_name") fullName: String,
        @Field("email") email: String,
        @Field("primary_phone") phone: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorUpdateCustomerDetailsResponse

    /**
     * Same request as updateContactDetails, plus a password field.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/details/")
    suspend fun updateContactDetailsWithPassword(
        @Field("full_name") fullName: String,
        @Field("email") email: String,
        @Field("primary_phone") phone: String,
        @Field("password") password: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorUpdateCustomerDetailsResponse

    /**
     * Same eleven fields as editAddress, but posted to the collection path with no address id in
     * the URL.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/address/")
    suspend fun addAddress(
        @Field("full_name") fullName: String,
        @Field("phone") phone: String,
        @Field("address") address: String,
        @Field("address2") address2: String,
        @Field("address_postcode") addressPostcode: String,
        @Field("address_suburb") addressSuburb: String,
        @Field("address_state") addressState: String,
        @Field("address_country") addressCountry: String,
        @Field("company_name") companyName: String,
        @Field("nickname") nickname: String,
        @Field("customer_address__id") customerAddressId: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorAddCustomerAddressResponse

    /**
     * changePassword and setPassword post to the same path. This one includes old_password.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/password/")
    suspend fun changePassword(
        @Field("old_password") oldPassword: String,
        @Field("new_password1") newPassword1: String,
        @Field("new_password2") newPassword2: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): ChangePasswordResponse

    /**
     * Sends only the two new password fields, with no old_password.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/password/")
    suspend fun setPassword(
        @Field("new_password1") newPassword1: String,
        @Field("new_password2") newPassword2: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): ChangePasswordResponse

    /**
     * Second addCartItem overload. It posts a different body type to the same v1 cart path and
     * parses the reply as RefactorProduct.
     */
    @POST("{storeCode}/api/v1/cart/")
    suspend fun addCartItem(
        @Body request: RefactorAddCartItemRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorProduct

    /**
     * Posts the body to the quickbuy path under the cart.
     */
    @POST("{storeCode}/api/v1/cart/quickbuy/")
    suspend fun quickBuy(
        @Body request: RefactorQuickBuyRequest,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorProduct

    /**
     * storeCode comes first with a default, so the three required fields must be named when it is
     * omitted. bank_code is always sent with its fixed default unless overridden.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/citi/link/")
    suspend fun linkCitiCard(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Field("mobile_number") mobileNumber: String,
        @Field("card_number") cardNumber: String,
        @Field("adyen_encrypted") adyenEncrypted: String,
        @Field("bank_code") bankCode: String = "kgn"
    )

    /**
     * The parameter smsConfirmationCode is sent as the form field linkage_confirmation_code.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/citi/activate/")
    suspend fun activateCitiCardLink(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Field("linkage_confirmation_code") smsConfirmationCode: String
    )

    /**
     * POSTs with no body to the product's views path. The Completable ignores any response body.
     */
    @POST("api/v1/products/{id}/views/")
    fun registerProductAsViewed(@Path("id") id: Int?): Completable

    /**
     * The leading slash makes the path resolve from the host root, dropping any path on the base
     * URL. The url argument is percent-encoded as a query value.
     */
    @GET("/api/v1/deep_links/conversions/")
    suspend fun convertDeepLink(@Query("url") url: String): DeepLinkDestination

    /**
     * The absolute URL bypasses the base URL and the store code. Returning Response<Void> lets the
     * caller read the status and headers, and an error status does not throw.
     */
    @GET("https://link.shop.example/t")
    suspend fun fetchProdKidCookie(): Response<Void>

    /**
     * Same as fetchProdKidCookie against a different absolute URL.
     */
    @GET("https://link.uat.shop.example/t")
    suspend fun fetchUatKidCookie(): Response<Void>

    /**
     * GETs the feedback for an order. The two PATCH calls below write to the same path.
     */
    @GET("api/v1/feedback/{order_code}/")
    suspend fun fetchFeedbackByOrder(@Path("order_code") orderCode: String): FeedbackResponse

    /**
     * submitFeedbackReview and submitFeedbackRating PATCH the same path with different body types,
     * so each sends only its own fields.
     */
    @PATCH("api/v1/feedback/{order_code}/")
    suspend fun submitFeedbackReview(
        @Path("order_code") orderCode: String,
        @Body requestBody: FeedbackReviewRequest
    ): FeedbackResponse

    /**
     * Rating variant of submitFeedbackReview, returning the same FeedbackResponse.
     */
    @PATCH("api/v1/feedback/{order_code}/")
    suspend fun submitFeedbackRating(
        @Path("order_code") orderCode: String,
        @Body requestBody: FeedbackRatingRequest
    ): FeedbackResponse

    /**
     * The leading slash resolves the path from the host root, as in convertDeepLink.
     */
    @POST("/api/v1/gift_cards/redeem/")
    suspend fun redeemGiftCard(@Body giftCardRedemptionRequest: RestGiftCardRedemptionRequest): RestGiftCardSuccessResponse

    /**
     * The order code is a query parameter while the cancellation details go in the JSON body.
     */
    @POST("api/v1/orders/cancel_order/")
    suspend fun cancelOrder(
        @Query("order_code") orderCode: String,
        @Body requestBodyRest: RestCancelOrderRequest
    ): RefactorCommonResponse

    /**
     * Same split as cancelOrder: the order code goes in the query and the new address in the body.
     */
    @POST("api/v1/order_address/")
    suspend fun updateOrderAddress(
        @Query("order_code") orderCode: String,
        @Body requestBodyRest: RestChangeOrderAddressRequest
    ): RefactorCommonResponse

    /**
     * Posts last_name and number as form fields. The result is deferred until the Single is
     * subscribed.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/customers/qantas_frequent_flyer/")
    fun updateQffNumber(
        @Field("last_name") lastName: String,
        @Field("number") number: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): Single<RefactorUpdateQffResponse>

    /**
     * The date string is sent as given, and its format is not checked here. The reply is parsed as
     * the order model.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/update_order_dob/")
    suspend fun updateOrderDob(
        @Field("date_of_birth") dob: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorOrderResponse

    /**
     * This path has no v1 segment, unlike the other influencer paths.
     */
    @GET("{storeCode}/api/influencers/statistics/")
    suspend fun retrieveAffiliateShopStatistics(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): AffiliateShopStatistics

    /**
     * Defaults to offset 0 and limit 200, so a single call returns at most 200 items unless the
     * caller pages.
     */
    @GET("{storeCode}/api/v1/influencers/shop-products/")
    suspend fun retrieveShopItems(
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 200
    ): AffiliateShopItems

    /**
     * GET without a trailing slash. The PATCH below sends the same AffiliateShopInfo model back,
     * so a fetched object can be edited and returned.
     */
    @GET("{storeCode}/api/v1/customers/influencer-info")
    suspend fun retrieveAffiliateShopInfo(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): AffiliateShopInfo

    /**
     * The whole AffiliateShopInfo object is serialised into the PATCH body.
     */
    @PATCH("{storeCode}/api/v1/customers/influencer-info/")
    suspend fun updateAffiliateShopInfo(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE, @Body affiliateShopInfo: AffiliateShopInfo)

    /**
     * Returns Response<Unit>, so the caller checks the status itself and an error status does not
     * throw.
     */
    @DELETE("{storeCode}/api/v1/influencers/shop-products/{productId}/")
    suspend fun removeShopItem(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE, @Path("productId") productId: Int): Response<Unit>

    /**
     * Posts the item body to the same collection path that retrieveShopItems reads.
     */
    @POST("{storeCode}/api/v1/influencers/shop-products/")
    suspend fun addShopItem(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE, @Body request: RestAddAffiliateItemRequest)

    /**
     * Both product ids go into the path. The request carries no body.
     */
    @POST("{storeCode}/api/v1/influencers/shop-products/{currentProductId}/move-after/{targetProductId}/")
    suspend fun moveAfter(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE, @Path("currentProductId") currentProductId: Int, @Path("targetProductId") targetProductId: Int)

    /**
     * Sends arbitrary form fields from the map to the shared payment path.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun processPayment(@FieldMap request: Map<String, String>, @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorPaymentVerificationResponse

    /**
     * POSTs to the same influencer-info path that is read with GET and updated with PATCH.
     */
    @POST("{storeCode}/api/v1/customers/influencer-info/")
    suspend fun createAffiliateShop(@Body request: RestActivateAffiliateRequest, @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE)

    /**
     * scoreOrder is sent as score. A null limit drops page_size from the query.
     */
    @GET("api/v1/reviews/{idOrSlug}/")
    suspend fun productReviews(
        @Path("idOrSlug") idOrSlug: String,
        @Query("score") scoreOrder: String,
        @Query("page_size") limit: Int?
    ): RefactorProductReviewsResponse

    /**
     * Fetches a further review page from a caller-supplied URL, parsed with the same model as
     * productReviews.
     */
    @GET
    suspend fun productReviewsNextPage(@Url url: String): RefactorProductReviewsResponse

    /**
     * Reads a store-scoped contextdisplay entry into RestNimdaConfigResponse. The four
     * fetchMelnolorFirst calls use the same model.
     */
    @GET("{storeCode}/api/v1/contextdisplay/click-consent-checkout/")
    suspend fun fetchCheckoutDisclaimer(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestNimdaConfigResponse

    /**
     * The gateway name goes in the path, and no store code is sent.
     */
    @GET("api/v1/braintree_gateway/{gateway}/client_token/")
    suspend fun braintreeToken(@Path("gateway") gateway: String): RefactorBraintreeTokenResponse

    /**
     * This path has no api segment after the store code.
     */
    @GET("{storeCode}/order/gateway/{gateway}/session/")
    suspend fun fetchKlarnaToken(
        @Path("gateway") gateway: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorKlarnaTokenResponse

    /**
     * Posts to the shared payment path with authorization_token and gateway but no order_code.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun submitKlarnaPayment(
            @Field("authorization_token") authToken: String,
            @Field("gateway") gateway: String,
            @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorPaymentVerificationResponse

    /**
     * Sends only the gateway field to the payment path.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun zeroPayment(
        @Field("gateway") gateway: String,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorPaymentVerificationResponse

    /**
     * points defaults to null, and Retrofit omits a null form field, so points is sent only when
     * given.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/payment/")
    suspend fun applyCredit(
        @Field("order_code") orderCode: String,
        @Field("gateway") gateway: String,
        @Field("points") points: Double? = null,
        @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorApplyCreditResponse

    /**
     * This method and the five below POST to the same retry path with no inputs besides the store
     * code. The method chosen decides only which model parses the reply.
     */
    @POST("{storeCode}/api/v1/order/retry_payment/")
    suspend fun retryPayment(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorPaymentVerificationResponse

    /**
     * Same request as retryPayment, with the same model.
     */
    @POST("{storeCode}/api/v1/order/retry_payment/")
    suspend fun retryKlarnaPayment(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorPaymentVerificationResponse

    /**
     * Same request as retryPayment, parsed as RefactorZipPayResponse.
     */
    @POST("{storeCode}/api/v1/order/retry_payment/")
    suspend fun retryZipUrl(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorZipPayResponse

    /**
     * Same request as retryPayment, parsed as RefactorAfterPayResponse.
     */
    @POST("{storeCode}/api/v1/order/retry_payment/")
    suspend fun retryAfterpayUrl(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorAfterPayResponse

    /**
     * Same request as retryPayment, parsed as OpenpayResponse.
     */
    @POST("{storeCode}/api/v1/order/retry_payment/")
    suspend fun retryOpenpayForm(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): OpenpayResponse

    /**
     * Same request as retryPayment, parsed as RefactorLatitudePayResponse.
     */
    @POST("{storeCode}/api/v1/order/retry_payment/")
    suspend fun retryLatitudePayUrl(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorLatitudePayResponse

    /**
     * This method and the three below differ only in the contextdisplay slug they read.
     */
    @GET("{storeCode}/api/v1/contextdisplay/melnolor-first-pdp-modal-trial-mobile/")
    suspend fun fetchMelnolorFirstModalTrial(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestNimdaConfigResponse

    /**
     * Full variant of the modal content.
     */
    @GET("{storeCode}/api/v1/contextdisplay/melnolor-first-pdp-modal-full-mobile/")
    suspend fun fetchMelnolorFirstModalFull(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestNimdaConfigResponse

    /**
     * Terms for the trial variant.
     */
    @GET("{storeCode}/api/v1/contextdisplay/melnolor-first-pdp-modal-terms-trial-mobile/")
    suspend fun fetchMelnolorFirstModalTrialTerms(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestNimdaConfigResponse

    /**
     * Terms for the full variant.
     */
    @GET("{storeCode}/api/v1/contextdisplay/melnolor-first-pdp-modal-terms-full-mobile/")
    suspend fun fetchMelnolorFirstModalFullTerms(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RestNimdaConfigResponse

    /**
     * A GET under product_subscription/native with no inputs besides the store code.
     */
    @GET("{storeCode}/api/v1/product_subscription/native/")
    suspend fun melnolorFirstPlans(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorMelnolorFirstPlansResponse

    /**
     * regId must be named when storeCode is left at its default.
     */
    @GET("{storeCode}/api/v1/devices/device/")
    suspend fun fetchPushRegistration(
            @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE,
            @Query("registration_id") regId: String
    ): RefactorPushNotificationsActiveResponse

    /**
     * A DELETE on the same path that editAddress POSTs to.
     */
    @DELETE("{storeCode}/api/v1/customers/object/{addressId}/address/")
    suspend fun removeAddress(
            @Path("addressId") addressId: String,
            @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCommonResponse

    /**
     * PATCH with no body on the club path.
     */
    @PATCH("{storeCode}/api/v1/customers/club/")
    suspend fun enableClubRenewal(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorCustomerClubResponse

    /**
     * DELETE on the club path, returning the same model as enableClubRenewal.
     */
    @DELETE("{storeCode}/api/v1/customers/club/")
    suspend fun cancelClubRenewal(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorCustomerClubResponse

    /**
     * A POST with no body or fields. Only the store code identifies the target.
     */
    @POST("{storeCode}/api/v1/customers/delete/")
    suspend fun deleteAccount(@Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): AccountDeletionResponse

    /**
     * PUTs the warranty change as a JSON body under the cart path.
     */
    @PUT("{storeCode}/api/v1/cart/extended_warranty/")
    suspend fun updateExtendedWarranty(
            @Body request: RefactorUpdateExtendedWarrantyRequest,
            @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCommonResponse

    /**
     * Each map entry becomes one form field, posted to the same path that fetchOrder reads with
     * GET.
     */
    @FormUrlEncoded
    @POST("{storeCode}/api/v1/order/")
    suspend fun updateOrder(@FieldMap request: Map<String, String>, @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE): RefactorOrderResponse

    /**
     * PUTs the reminder settings as a JSON body and returns the shared common response.
     */
    @PUT("{storeCode}/api/v1/customers/subscription_remind_me/")
    suspend fun remindSubscriptionRenewal(
            @Body request: RefactorRemindSubscriptionRequest,
            @Path("storeCode") storeCode: String = StoreConfig.STORE_CODE
    ): RefactorCommonResponse

}
