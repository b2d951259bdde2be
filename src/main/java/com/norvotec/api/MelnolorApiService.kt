/*
 * Declares the Retrofit contract for the app's shop backend, covering menus and messages, cart
 * editing, checkout and payment gateways, customer accounts and sign-in, device and notification
 * registration, affiliate shop management, and display config blocks. Retrofit builds the
 * implementation from the annotations, and each relative path is resolved against the base URL of
 * the Retrofit instance that creates it. Most methods are suspend functions that return the parsed
 * body. The methods returning Single need an RxJava 2 call adapter registered on that instance.
 * Several methods share one endpoint and differ only in the fields they send and the type the
 * response body is parsed into.
 */
package com.norvotec.api

import com.norvotec.refactormodel.RefactorProductAutocompleteResponse
import com.norvotec.model.MiniCart
import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.AffiliateShopStatistics
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorDiscountStatus
import com.norvotec.refactormodel.RefactorNotificationLog
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactormodel.RestNimdaConfigResponse
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import com.norvotec.refactormodel.RestShippingOption
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import com.norvotec.refactormodel.RestV1CartOption
import com.norvotec.refactorrequest.RefactorAddCartItemRequest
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
import com.norvotec.refactorresponse.AccountDeletionResponse
import com.norvotec.refactorresponse.ChangePasswordResponse
import com.norvotec.refactorresponse.MelnolorFirstBonusOfferResponse
import com.norvotec.refactorresponse.MenuResponse
import com.norvotec.refactorresponse.MessagesResponse
import com.norvotec.refactorresponse.OpenpayResponse
import com.norvotec.refactorresponse.PerformPasswordResetResponse
import com.norvotec.refactorresponse.PremiumShippingResponse
import com.norvotec.refactorresponse.RefactorAddCustomerAddressResponse
import com.norvotec.refactorresponse.RefactorAfterPayResponse
import com.norvotec.refactorresponse.RefactorApplyCreditResponse
import com.norvotec.refactorresponse.RefactorCartItemResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorCustomerClubResponse
import com.norvotec.refactorresponse.RefactorDealsResponse
import com.norvotec.refactorresponse.RefactorInsuranceResponse
import com.norvotec.refactorresponse.RefactorKlarnaTokenResponse
import com.norvotec.refactorresponse.RefactorMelnolorFirstPlansResponse
import com.norvotec.refactorresponse.RefactorLatitudePayResponse
import com.norvotec.refactorresponse.RefactorLoginResponse
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import com.norvotec.refactorresponse.RefactorPushNotificationsActiveResponse
import com.norvotec.refactorresponse.RefactorRegisterCustomerResponse
import com.norvotec.refactorresponse.RefactorShippingForPostcodeResponse
import com.norvotec.refactorresponse.RefactorSocialAuthenticationTokenResponse
import com.norvotec.refactorresponse.RefactorUpdateCustomerDetailsResponse
import com.norvotec.refactorresponse.RefactorZipPayResponse
import com.norvotec.refactorresponse.RequestPasswordResetEmailResponse
import com.norvotec.refactorresponse.RestOneTimeSignInResponse
import com.norvotec.refactorresponse.RestSocialAuthServiceResponse
import com.norvotec.refactorresponse.RestUserType
import com.norvotec.refactorresponse.SMSResponse
import com.norvotec.responses.AffiliateShopInfo
import com.norvotec.responses.AffiliateShopItems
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

/**
 * For a suspend method that returns a body type, a non-2xx status surfaces as an HttpException
 * thrown from the call rather than as a return value.
 */
interface MelnolorApiService {

    /**
     * The JSON array is parsed straight into the list, so an empty array gives an empty list.
     */
    @GET("api/departmentmenu/")
    suspend fun getTopLevelDepartmentMenu(): List<RestTopLevelDepartmentMenu>

    /**
     * The slug becomes one path segment and Retrofit percent-encodes it, so a slug containing "/"
     * is sent as %2F instead of adding a segment.
     */
    @GET("api/departmentmenu/{slug}/")
    suspend fun getSecondLevelDepartmentMenu(@Path("slug") slug: String): RestSecondLevelDepartmentMenu

    /**
     * The slug follows the same path encoding as the department menu call.
     */
    @GET("api/v1/longtailux/{slug}/")
    suspend fun getDealsBySlug(@Path("slug") slug: String): RefactorDealsResponse

    @GET("api/v1/menu/")
    suspend fun getMenu(): MenuResponse

    @GET("api/v1/messages/")
    suspend fun getMessages(): MessagesResponse

    /**
     * Both coordinates are appended as query parameters in their string form, for example
     * latitude=-33.87&longitude=151.21.
     */
    @GET("api/v1/collection_points/")
    suspend fun getCollectionPoints(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double):
            List<CollectionPoint>

    /**
     * Reads the same v2 cart endpoint as getCart, but returns a Single for Rx chains.
     */
    @GET("api/v2/cart/")
    fun getCartRx(): Single<RestCart>

    /**
     * The coroutine twin of getCartRx; both parse into RestCart.
     */
    @GET("api/v2/cart/")
    suspend fun getCart(): RestCart

    /**
     * Sends the request as a JSON body through the configured converter and returns only the
     * item-level response, not the whole cart.
     */
    @PUT("api/v1/cart/")
    suspend fun updateCartItemQuantity(@Body cartItemUpdateQuantityRequest: RefactorUpdateQuantityForCartItemRequest):
        RefactorCartItemResponse

    /**
     * PUT on this path adds premium shipping and DELETE on the same path removes it; neither sends
     * a body.
     */
    @PUT("api/v1/cart/premiumshipping/")
    suspend fun updatePremiumShipping(): PremiumShippingResponse

    @DELETE("api/v1/cart/premiumshipping/")
    suspend fun removePremiumShipping(): PremiumShippingResponse

    /**
     * Same add/remove pairing as premium shipping, here for insurance, with both calls parsed into
     * RefactorInsuranceResponse.
     */
    @PUT("api/v1/cart/insurance/")
    suspend fun updateInsurance(): RefactorInsuranceResponse

    @DELETE("api/v1/cart/insurance/")
    suspend fun deleteInsurance(): RefactorInsuranceResponse

    /**
     * The request body is serialized by the configured converter.
     */
    @PUT("api/v1/cart/extended_warranty/")
    suspend fun updateExtendedWarranty(@Body updateExtendedWarrantyRequest: RefactorUpdateExtendedWarrantyRequest):
        RefactorCommonResponse

    /**
     * Sends a bodiless DELETE to the cart postcode path, the same path that updateCartPostcode
     * PUTs to.
     */
    @DELETE("api/v1/cart/postcode/")
    suspend fun retryPaymentVerificationRefresh(): RefactorCommonResponse

    /**
     * The response is parsed as shipping information for the postcode rather than as a full cart.
     */
    @PUT("api/v1/cart/postcode/")
    suspend fun updateCartPostcode(@Body cartPostcode: RefactorUpdateCartPostcodeRequest): RefactorShippingForPostcodeResponse

    /**
     * Each map entry becomes one form field, so mapOf("authorization_token" to t, "gateway" to g)
     * sends the same form as submitAuthorizedPayment(t, g).
     */
    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun submitPaymentMap(@FieldMap authMap: Map<String, String>): RefactorPaymentVerificationResponse

    /**
     * Returns the condensed MiniCart shape instead of RestCart.
     */
    @GET("api/v1/cart/mini/")
    suspend fun getMiniCart(): MiniCart

    /**
     * No return type is declared, so Retrofit discards the response body, but a non-2xx status
     * still throws.
     */
    @PUT("api/v1/cart/options/")
    suspend fun updateCartOptions(@Body shippingDetails: RestV1CartOption)

    /**
     * Not a suspend method; it returns Single wrapping the discount status.
     */
    @PUT("api/v1/cart/discount/")
    fun applyCartDiscount(@Body refactorApplyDiscountRequest: RefactorApplyDiscountRequest): Single<RefactorDiscountStatus>

    /**
     * Unlike the v1 options call, this v2 variant returns the updated RestCart, so the caller gets
     * new totals without a second request.
     */
    @PUT("api/v2/cart/options/")
    suspend fun updateCartShippingOption(@Body shippingDetails: RestShippingOption): RestCart

    /**
     * Posts to the same path as addCartItemWithId but with a different body type, and parses the
     * response as the added product.
     */
    @POST("api/v1/cart/")
    suspend fun addCartItem(@Body addCartItemRequest: RefactorAddCartItemRequest): RefactorProduct

    /**
     * No return type is declared, so only the status matters and the body is ignored.
     */
    @POST("api/v1/cart/")
    suspend fun addCartItemWithId(@Body addCartRequest: RestAddCartWithIdRequest)

    /**
     * Posts to the shared order payment endpoint with an authorization token plus the gateway
     * name.
     */
    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun submitAuthorizedPayment(
        @Field("authorization_token") authToken: String,
        @Field("gateway") gatewayName: String
    ): RefactorPaymentVerificationResponse

    /**
     * Posts to a separate quick-buy path and parses the response into RefactorProduct, like
     * addCartItem.
     */
    @POST("api/v1/cart/quickbuy/")
    suspend fun quickBuy(@Body quickBuyRequest: RefactorQuickBuyRequest): RefactorProduct

    /**
     * Partial suburb text is sent as an encoded path segment, so a space becomes %20.
     */
    @GET("api/v1/address/search/{suburb}/")
    suspend fun searchSuburbSuggestions(@Path("suburb") suburb: String): List<RefactorSuburbSuggestion>

    /**
     * Suspend twin of getCustomerDetailsRx; both GET the same details path.
     */
    @GET("api/v1/customers/details/")
    suspend fun getCustomerDetails(): RefactorCustomer

    @GET("api/v1/customers/details/")
    fun getCustomerDetailsRx(): Single<RefactorCustomer>

    /**
     * The email travels in the URL query string, not in a request body.
     */
    @GET("api/v1/customers/usertype/")
    suspend fun getUserType(@Query("email") email: String): RestUserType

    /**
     * PATCH is sent with no body; GET and DELETE below hit the same club path, and all three parse
     * into RefactorCustomerClubResponse.
     */
    @PATCH("api/v1/customers/club/")
    suspend fun updateCustomerClub(): RefactorCustomerClubResponse

    @GET("api/v1/customers/club/")
    suspend fun getCustomerClub(): RefactorCustomerClubResponse

    @DELETE("api/v1/customers/club/")
    suspend fun deleteCustomerClub(): RefactorCustomerClubResponse

    /**
     * The otptarget form field carries the value passed as otpDeliver.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/twofa_login/otp_mobile_login/")
    suspend fun loginWithOtpMobile(
        @Field("otptarget") otpDeliver: String
    ): RefactorLoginResponse

    /**
     * Logout is a GET with no parameters.
     */
    @GET("api/v1/customers/logout/")
    suspend fun logoutCustomer(): RefactorCommonResponse

    /**
     * The registration id is sent as a query parameter to look up push notification status for
     * that device.
     */
    @GET("api/v1/devices/device/")
    suspend fun getPushNotificationsActive(@Query("registration_id") regId: String):
        RefactorPushNotificationsActiveResponse

    /**
     * Sends the three activation values as form fields and parses a one-time sign-in response.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/activate/")
    suspend fun activateCustomer(@Field("uidb64") uidb64: String,
                                 @Field("token") token: String,
                                 @Field("verification") verification: String): RestOneTimeSignInResponse

    /**
     * Both password entries are sent as separate fields, password1 and password2, along with the
     * email and phone.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/register/")
    suspend fun registerCustomer(@Field("email") email: String,
                                 @Field("password1") password1: String,
                                 @Field("password2") password2: String,
                                 @Field("primary_phone") phoneNumber: String): RefactorRegisterCustomerResponse

    /**
     * A POST with no body and no parameters.
     */
    @POST("api/v1/customers/delete/")
    suspend fun deleteAccount(): AccountDeletionResponse

    /**
     * The Boolean is form-encoded through toString, so it is sent as aft=true or aft=false.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/login/")
    suspend fun loginCustomer(@Field("username") username: String,
                              @Field("password") password: String,
                              @Field("captcha") captcha: String,
                              @Field("device_type") deviceType: String,
                              @Field("aft") useGuestCheckout: Boolean,
                              @Field("password_type") currentPasswordType: String): RefactorLoginResponse

    /**
     * All eleven parameters are non-null strings, so every field is always sent, blank ones
     * included; the customer_address__id key is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/address/")
    suspend fun addCustomerAddress(@Field("full_name") fullName: String,
                                   @Field("phone") phone: String,
                                   @Field("address") addressLine1: String,
                                   @Field("address2") addressLine2: String,
                                   @Field("address_postcode") postcode: String,
                                   @Field("address_suburb") suburb: String,
                                   @Field("address_state") state: String,
                                   @Field("address_country") country: String,
                                   @Field("company_name") companyName: String,
                                   @Field("nickname") nickname: String,
                                   @Field("customer_address__id") customerAddressId: String
    ): RefactorAddCustomerAddressResponse

    /**
     * The address id is placed in the middle of the path, before the address segment.
     */
    @DELETE("api/v1/customers/object/{addressId}/address/")
    suspend fun deleteCustomerAddress(@Path("addressId") addressId: String): RefactorCommonResponse

    /**
     * Not a suspend method; it returns Single, like verifyOtpAuth.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/twofa_login/generate_otp_email/")
    fun requestOtpEmail(
        @Field("email") email: String,
        @Field("fingerprintData") fingerprintData: String
    ): Single<RefactorOtpLoginResponse>

    /**
     * This path has no v1 segment, unlike most endpoints here.
     */
    @GET("api/customers/backends/")
    suspend fun getSocialAuthBackends(): RestSocialAuthServiceResponse

    /**
     * Posts the provider name and both tokens as form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/auths/authenticate/")
    suspend fun authenticateSocialToken(@Field("provider") providerName: String,
                                        @Field("id_token") idToken: String,
                                        @Field("access_token") accessToken: String):
        RefactorSocialAuthenticationTokenResponse

    /**
     * Posts to the same password path as changePasswordWithOld, but without an old_password field.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/password/")
    suspend fun changePassword(
        @Field("new_password1") password1: String,
        @Field("new_password2") password2: String
    ): ChangePasswordResponse

    /**
     * Reads the current order; getNewMobileOrder below reads a separate mobile path and parses
     * into the same RefactorOrder type.
     */
    @GET("api/v1/order/")
    suspend fun getOrder(): RefactorOrder

    @GET("api/v1/order/new/mobile/")
    suspend fun getNewMobileOrder(): RefactorOrder

    /**
     * Every order parameter comes from the caller's map, so the form holds exactly the map's
     * entries.
     */
    @FormUrlEncoded
    @POST("api/v1/order/")
    suspend fun createOrder(
        @FieldMap orderParams: Map<String, String>
    ): RefactorOrder

    /**
     * The date string is sent as given, and no format is checked on this side.
     */
    @FormUrlEncoded
    @POST("api/v1/order/update_order_dob/")
    suspend fun updateOrderDateOfBirth(
        @Field("date_of_birth") dob: String
    ): RefactorOrder

    /**
     * The lightest payment submission, carrying only the gateway name.
     */
    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun submitGatewayPayment(
        @Field("gateway") gatewayName: String
    ): RefactorPaymentVerificationResponse

    /**
     * This method and the three after it send the same order_code and gateway fields to the same
     * endpoint; they differ only in the response type the body is parsed into.
     */
    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun submitZipPayPayment(
        @Field("order_code") orderCode: String,
        @Field("gateway") gatewayName: String
    ): RefactorZipPayResponse

    /**
     * Same request as submitZipPayPayment, parsed into RefactorAfterPayResponse.
     */
    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun submitAfterPayPayment(
        @Field("order_code") orderCode: String,
        @Field("gateway") gatewayName: String
    ): RefactorAfterPayResponse

    /**
     * Same request shape, parsed into RefactorLatitudePayResponse.
     */
    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun submitLatitudePayPayment(
        @Field("order_code") orderCode: String,
        @Field("gateway") gatewayName: String
    ): RefactorLatitudePayResponse

    /**
     * Same request shape, parsed into OpenpayResponse.
     */
    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun submitOpenpayPayment(
        @Field("order_code") orderCode: String,
        @Field("gateway") gatewayName: String
    ): OpenpayResponse

    @FormUrlEncoded
    @POST("api/v1/order/payment/")
    suspend fun applyCreditPoints(
        @Field("order_code") orderCode: String,
        @Field("gateway") gatewayName: String,
        @Field("points") points: Double?
    ): RefactorApplyCreditResponse

    /**
     * Sends the same bodiless request as retryPayment, with the same response type.
     */
    @POST("api/v1/order/retry_payment/")
    suspend fun retryPaymentVerification(): RefactorPaymentVerificationResponse

    @POST("api/v1/order/retry_payment/")
    suspend fun retryPayment(): RefactorPaymentVerificationResponse

    /**
     * Posts the order code together with the salt and key values as three form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/order/restore/")
    suspend fun restoreOrder(
        @Field("order_code") orderCode: String,
        @Field("salt") salt: String,
        @Field("key") key: String
    ): RefactorCommonResponse

    /**
     * This and the next three retry methods POST the same bodiless request and differ only in the
     * gateway-specific response type.
     */
    @POST("api/v1/order/retry_payment/")
    suspend fun retryAfterPayPayment(): RefactorAfterPayResponse

    /**
     * Parsed into RefactorZipPayResponse.
     */
    @POST("api/v1/order/retry_payment/")
    suspend fun retryZipPayPayment(): RefactorZipPayResponse

    /**
     * Parsed into RefactorLatitudePayResponse.
     */
    @POST("api/v1/order/retry_payment/")
    suspend fun retryLatitudePayPayment(): RefactorLatitudePayResponse

    /**
     * Parsed into OpenpayResponse.
     */
    @POST("api/v1/order/retry_payment/")
    suspend fun retryOpenpayPayment(): OpenpayResponse

    /**
     * The encodedEmail parameter is sent under the uidb64 key, alongside the token and both new
     * password entries.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/password/resetpassword/")
    suspend fun resetPassword(
        @Field("email") email: String,
        @Field("uidb64") encodedEmail: String,
        @Field("token") token: String,
        @Field("new_password1") password1: String,
        @Field("new_password2") password2: String
    ): PerformPasswordResetResponse

    /**
     * Adds old_password to the fields that changePassword sends on the same path.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/password/")
    suspend fun changePasswordWithOld(
        @Field("old_password") oldPassword: String,
        @Field("new_password1") password1: String,
        @Field("new_password2") password2: String
    ): ChangePasswordResponse

    /**
     * The reminder settings are sent as a JSON body through PUT.
     */
    @PUT("api/v1/customers/subscription_remind_me/")
    suspend fun updateRemindSubscription(@Body reminderRequest: RefactorRemindSubscriptionRequest): RefactorCommonResponse

    /**
     * Posts to the same details path as updateCustomerDetails, with an extra password field.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/details/")
    suspend fun updateCustomerDetailsWithPassword(
        @Field("full_name") fullName: String,
        @Field("email") email: String,
        @Field("primary_phone") phoneNumber: String,
        @Field("password") password: String
    ): RefactorUpdateCustomerDetailsResponse

    /**
     * Sends only name, email and phone.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/details/")
    suspend fun updateCustomerDetails(
        @Field("full_name") fullName: String,
        @Field("email") email: String,
        @Field("primary_phone") phoneNumber: String
    ): RefactorUpdateCustomerDetailsResponse

    /**
     * Posts the uidb64 and token pair and parses a one-time sign-in response.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/password/confirm/")
    suspend fun confirmPasswordReset(@Field("uidb64") encodedEmail: String,
                                     @Field("token") token: String): RestOneTimeSignInResponse

    /**
     * The email is the only field sent.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/request_sms/")
    suspend fun requestSmsCode(@Field("email") email: String): SMSResponse

    /**
     * The username parameter is sent under the email key together with the action slug.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/password/reset/")
    suspend fun requestPasswordReset(
        @Field("email") username: String,
        @Field("action_slug") actionSlug: String
    ): RequestPasswordResetEmailResponse

    /**
     * The Boolean goes as is_one_time_link=true or false, and url is sent as the redirect field;
     * with no return type, the body is discarded.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/dashboard-login/send_email_verification/")
    suspend fun sendEmailVerification(
        @Field("email") username: String,
        @Field("action_slug") actionSlug: String,
        @Field("is_one_time_link") forceOneClickSignIn: Boolean,
        @Field("redirect") url: String
    )

    /**
     * Returns a Single like requestOtpEmail, and sends the code, username, fingerprint data and
     * store code as form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/customers/twofa_login/otp_auth/")
    fun verifyOtpAuth(
        @Field("code") code: String,
        @Field("username") userName: String,
        @Field("fingerprintData") fingerprintData: String,
        @Field("storeCode") storeCodeField: String
    ): Single<RefactorOtpLoginResponse>

    /**
     * The registration request is sent as a JSON body.
     */
    @POST("api/v1/devices/register/")
    suspend fun registerDevice(@Body gcmRegistration: RefactorGCMRegisterRequest): RefactorCommonResponse

    /**
     * The subscription request is sent as a JSON body.
     */
    @POST("api/v1/events/subscribe/")
    suspend fun subscribeProductEvent(@Body eventSubscriptionRequest: RefactorProductEventSubscriptionRequest):
        RefactorCommonResponse

    /**
     * The path already holds search_completion=true, and Retrofit appends q after it, so "tv"
     * requests ?search_completion=true&q=tv.
     */
    @GET("api/v1/search/suggest/?search_completion=true")
    suspend fun suggestSearch(@Query("q") query: String): RefactorProductAutocompleteResponse

    @GET("api/v1/notification_logs/")
    suspend fun getNotificationLogs(
        @Query("device_type") deviceType: String,
        @Query("device_id") deviceId: String?
    ): List<RefactorNotificationLog>

    /**
     * This path has no api prefix; gateway "x" resolves to order/gateway/x/session/ against the
     * base URL.
     */
    @GET("order/gateway/{gateway}/session/")
    suspend fun getGatewaySession(
        @Path("gateway") gateway: String
    ): RefactorKlarnaTokenResponse

    /**
     * PATCH, POST and GET below all address the influencer-info resource; only the GET returns a
     * body.
     */
    @PATCH("api/v1/customers/influencer-info/")
    suspend fun updateAffiliateShopInfo(@Body affiliateShopInfo: AffiliateShopInfo)

    /**
     * Sends the activation request as a JSON body with no return value.
     */
    @POST("api/v1/customers/influencer-info/")
    suspend fun activateAffiliateShop(@Body activateAffiliateShop: RestActivateAffiliateRequest)

    @GET("api/v1/customers/influencer-info")
    suspend fun getAffiliateShopInfo(): AffiliateShopInfo

    /**
     * Statistics use an api/influencers path with no v1 segment.
     */
    @GET("api/influencers/statistics/")
    suspend fun getAffiliateShopStatistics(): AffiliateShopStatistics

    /**
     * A list query repeats the key, so ["A","B"] sends product_skus=A&product_skus=B, and an empty
     * list sends no parameter.
     */
    @GET("api/v1/post_order_offer/pre_order_offers/")
    suspend fun getPreOrderOffers(@Query("product_skus") productSkus: List<String>): MelnolorFirstBonusOfferResponse

    /**
     * This and the following contextdisplay calls each fetch one fixed config key and parse into
     * RestNimdaConfigResponse.
     */
    @GET("api/v1/contextdisplay/melnolor-first-benefits-cart/")
    suspend fun getMelnolorFirstBenefitsCartConfig(): RestNimdaConfigResponse

    @GET("api/v1/contextdisplay/melnolor-first-pdp-modal-full-mobile/")
    suspend fun getMelnolorFirstPdpModalFullConfig(): RestNimdaConfigResponse

    @GET("api/v1/contextdisplay/melnolor-first-pdp-modal-terms-full-mobile/")
    suspend fun getMelnolorFirstPdpModalTermsFullConfig(): RestNimdaConfigResponse

    @GET("api/v1/contextdisplay/melnolor-first-pdp-modal-trial-mobile/")
    suspend fun getMelnolorFirstPdpModalTrialConfig(): RestNimdaConfigResponse

    @GET("api/v1/contextdisplay/melnolor-first-pdp-modal-terms-trial-mobile/")
    suspend fun getMelnolorFirstPdpModalTermsTrialConfig(): RestNimdaConfigResponse

    /**
     * The checkout consent config is fetched the same way as the config blocks above.
     */
    @GET("api/v1/contextdisplay/click-consent-checkout/")
    suspend fun getClickConsentCheckoutConfig(): RestNimdaConfigResponse

    /**
     * Paging values go as plain query parameters, for example offset=20&limit=10.
     */
    @GET("api/v1/influencers/shop-products/")
    suspend fun getAffiliateShopItems(@Query("offset") offset: Int,
                                      @Query("limit") limit: Int): AffiliateShopItems

    /**
     * The item request is sent as a JSON body with no return value.
     */
    @POST("api/v1/influencers/shop-products/")
    suspend fun addAffiliateShopItem(@Body addAffiliateShopItem: RestAddAffiliateItemRequest)

    /**
     * Because the return type is Response<Unit>, a non-2xx status does not throw; callers read
     * isSuccessful instead.
     */
    @DELETE("api/v1/influencers/shop-products/{productId}/")
    suspend fun deleteAffiliateShopItem(@Path("productId") productId: Int): Response<Unit>

    /**
     * Both product ids are path segments, so the moved item comes first in the path and the anchor
     * item second.
     */
    @POST("api/v1/influencers/shop-products/{currentProductId}/move-after/{targetProductId}/")
    suspend fun moveAffiliateShopItemAfter(@Path("currentProductId") currentProductId: Int,
                                           @Path("targetProductId") targetProductId: Int)

    /**
     * Returns the subscription plans parsed into RefactorMelnolorFirstPlansResponse.
     */
    @GET("api/v1/product_subscription/native/")
    suspend fun getMelnolorFirstPlans(): RefactorMelnolorFirstPlansResponse
}
