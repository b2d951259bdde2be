/*
 * Holds the signed-in customer in one state flow and wraps the backend's account calls: login and
 * logout, registration, passwords, email verification, contact details, addresses, wishlist, club
 * renewal, gift cards and affiliate shops. Most suspend methods call ApiClient.INSTANCE.apiService
 * and rethrow any failure as the result of toApiException. Calls that return a customer pass it to
 * setCustomer, which emits it into mutableCustomerFlow and updates Firebase user properties.
 * Readers use customerFlow, customerState or the customer snapshot. A few methods return RxJava
 * Singles, and three go through apiCallWithErrorBody to get a typed error body.
 */
package com.norvotec.managers

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.analytics.firebase.FirebaseUserProperty
import com.norvotec.api.ApiClient
import com.norvotec.api.K3
import com.norvotec.api.K3Response
import com.norvotec.api.apiCallWithErrorBody
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RestCreditCardStored
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import com.norvotec.refactorrequest.RefactorAddToWishlistRequest
import com.norvotec.refactorrequest.RefactorRemindSubscriptionRequest
import com.norvotec.refactorrequest.RestActivateAffiliateRequest
import com.norvotec.refactorrequest.RestGiftCardRedemptionRequest
import com.norvotec.refactorresponse.AccountDeletionResponse
import com.norvotec.refactorresponse.ChangePasswordResponse
import com.norvotec.refactorresponse.CreateAffiliateShopErrorResponse
import com.norvotec.refactorresponse.PerformPasswordResetResponse
import com.norvotec.refactorresponse.RefactorAddCustomerAddressResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorMelnolorFirstPlansResponse
import com.norvotec.refactorresponse.RefactorLoginResponse
import com.norvotec.refactorresponse.RefactorUpdateCustomerDetailsResponse
import com.norvotec.refactorresponse.RefactorUpdateQffResponse
import com.norvotec.refactorresponse.RequestPasswordResetEmailResponse
import com.norvotec.refactorresponse.RestGiftCardErrorResponse
import com.norvotec.refactorresponse.RestGiftCardSuccessResponse
import com.norvotec.refactorresponse.RestUserType
import com.norvotec.refactorresponse.SMSResponse
import com.norvotec.responses.LoginResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await

object CustomerManager {

    /**
     * Sent as the provider argument of the social login call in suspendLoginWithGoogleToken.
     */
    private const val GOOGLE_PROVIDER = "google-oauth2"

    /**
     * Not set inside this object; customerIsDeemedAsKf is the only reader here.
     */
    lateinit var cartManager: CartManager
    // Built on each use, so the calls go through the current environment's client (and its cookie jar).
    private val accountRepository get() = K3()

    /**
     * Starts as null, meaning no customer has been loaded yet. After logout it holds an empty
     * RefactorCustomer rather than null, so filtered collectors still receive a value. Because it
     * is a StateFlow, emitting a value equal to the current one does not notify collectors again.
     */
    internal val mutableCustomerFlow = MutableStateFlow<RefactorCustomer?>(null)
    /**
     * filterNotNull hides the initial null. That makes first() suspend until some customer has
     * been set, which is what the timed wait in getCustomer relies on; asSharedFlow exposes it
     * read-only.
     */
    val customerFlow: Flow<RefactorCustomer> = mutableCustomerFlow.asSharedFlow().filterNotNull()
    /**
     * A snapshot read without suspending; it is null until the first setCustomer call.
     */
    val customer get() = mutableCustomerFlow.value
    val customerState: StateFlow<RefactorCustomer?> get() = mutableCustomerFlow

    /**
     * Returns false when no customer is held; otherwise it returns the held customer's own
     * authenticated flag.
     */
    fun customerHasLogin() = customer?.authenticated ?: false

    /**
     * cartManager must be assigned before this is called, or the lateinit access throws. Counts as
     * Melnolor First if either the customer or the latest cart's plan says so.
     */
    fun customerIsDeemedAsKf(): Boolean {
        val customer = customer
        val latestCart = cartManager.latestCart
        // The elvis binds tighter than ||, so this reads (member or false) || (cart plan active or
        // false). For example, a non-member customer whose latest cart has an active Melnolor
        // First plan yields true.
        return customer?.isClubMember ?: false ||
                (latestCart?.melnolorFirst?.active ?: false)
    }

    suspend fun fetchMelnolorFirstPlans(): RefactorMelnolorFirstPlansResponse = try {
        ApiClient.INSTANCE.apiService.melnolorFirstPlans()
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * The credit-card request runs first and can throw before the customer is checked. Example: a
     * customer who is not a member, is not trial-ineligible and has one stored card yields true;
     * with zero cards it yields false.
     */
    suspend fun shouldShowMelnolorFirstOnFirstLaunch(): Boolean {
        val creditCards = fetchCustomerCreditCards()
        val customer = customer
        return if (customer == null) {
            Errors._recordError(IllegalStateException("customer is null after logging in"))
            false
        } else {
            !customer.isClubMember && !customer.melnolorFirstTrialIneligible && creditCards.isNotEmpty()
        }
    }

    suspend fun suspendFetchClubSubscription() = try {
        ApiClient.INSTANCE.apiService.suspendFetchClubSubscription()
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * A fire-and-forget launch on GlobalScope, not tied to any lifecycle. The only lasting effect
     * is the setCustomer call made inside fetchCustomer on success.
     */
    fun fetchCustomerAsync() {
        GlobalScope.launch {
            try {
                fetchCustomer()
            } catch (t: Throwable) {
                // Nothing uses the result, so failures are ignored.
            }
        }
    }

    /**
     * apply hands the response to setCustomer before returning it, so observers see the new
     * customer first. An exception from setCustomer is converted the same way as a network
     * failure.
     */
    suspend fun fetchCustomer(): RefactorCustomer = try {
        ApiClient.INSTANCE.apiService.customerDetails().apply {
            setCustomer(this)
        }
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * Nothing runs until a subscriber subscribes. doOnSuccess sits after observeOn, so setCustomer
     * runs on the Android main thread.
     */
    fun fetchCustomerSingle(): Single<RefactorCustomer> {
        return ApiClient.INSTANCE.apiService.customerDetailsSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { setCustomer(it) }
    }

    /**
     * If a customer is already held, first() returns at once. Otherwise it waits up to 3000 ms
     * before fetching. After logout the empty customer counts as cached, so no fetch happens.
     * Fetch failures are recorded and returned as a failure value instead of being thrown.
     */
    suspend fun getCustomer(): ResultOrFailure<RefactorCustomer, ApiException> {
        // Wait briefly for an already known customer before asking the backend
        return when (val customerInCache = withTimeoutOrNull(3000L) { customerFlow.first() }) {
            null -> try {
                ResultOrFailure.success(fetchCustomer())
            } catch (t: Throwable) {
                val apiException = t.toApiException()
                Errors.recordApiException(apiException)
                ResultOrFailure.failure(apiException)
            }
            else -> ResultOrFailure.success(customerInCache)
        }
    }

    /**
     * Returns only the stored-card list from the response; failures are rethrown as ApiException.
     */
    suspend fun fetchCustomerCreditCards(): List<RestCreditCardStored> = try {
        ApiClient.INSTANCE.apiService.savedCreditCard().creditCardStoredList
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * A logout failure throws here and aborts the login before any credentials are sent. A success
     * without a customer is recorded as an error but still returned, and the held customer then
     * stays unchanged.
     */
    suspend fun login(
        username: String,
        password: String,
        captcha: String,
        passwordType: String,
        resourceResolver: ResourceResolver,
    ): LoginResult {
        if (customerHasLogin()) {
            logout()
            delay(500)
        }
        val loginResponse =
            loginApiCall(username, password, captcha, passwordType)
        val result = LoginResult.from(loginResponse, resourceResolver)
        if (result is LoginResult.Success) {
            val user = result.customer
            if (user != null) {
                setCustomer(user)
            } else {
                Errors._recordError(IllegalStateException("No user included in successful login response"))
            }
        }
        return result
    }

    /**
     * Both type arguments are RefactorLoginResponse, so an error body is parsed into the same type
     * as a success. The fully qualified name calls the package-level function rather than this
     * private method, which would otherwise recurse.
     */
    private suspend fun loginApiCall(
        username: String,
        password: String,
        captcha: String,
        passwordType: String,
    ) = apiCallWithErrorBody<RefactorLoginResponse, RefactorLoginResponse>(
        RefactorLoginResponse::class.java,
    ) {
        // The package's loginApiCall sends passwordType as password_type ("sms" for a texted code).
        com.norvotec.managers.loginApiCall(
            username,
            password,
            captcha,
            passwordType,
        )
    }

    /**
     * A null customer in the response leaves the held customer untouched and raises no error.
     */
    suspend fun signInWithOneTimeLink(uidb64: String, token: String) {
        val user = try {
            ApiClient.INSTANCE.apiService.signInWithOneTimeLink(uidb64, token).customer
        } catch (t: Throwable) {
            throw t.toApiException()
        }
        user?.let(::setCustomer)
    }

    suspend fun setPassword(
        newPassword1: String,
        newPassword2: String,
    ): ChangePasswordResponse = try {
        ApiClient.INSTANCE.apiService.setPassword(newPassword1, newPassword2)
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    suspend fun changePassword(
        oldPassword: String,
        newPassword1: String,
        newPassword2: String,
    ): ChangePasswordResponse = try {
        ApiClient.INSTANCE.apiService.changePassword(
            oldPassword,
            newPassword1,
            newPassword2,
        )
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * The held customer is not cleared here; it stays until logout or the next fetch replaces it.
     */
    suspend fun deleteAccount(): AccountDeletionResponse = try {
        ApiClient.INSTANCE.apiService.deleteAccount()
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * Only a non-null customer in the response replaces the held one.
     */
    suspend fun verifyEmail(uidb64: String, token: String, verification: String) {
        val response = try {
            ApiClient.INSTANCE.apiService.verifyEmail(
                uidb64,
                token,
                verification
            )
        } catch (t: Throwable) {
            throw t.toApiException()
        }
        response.customer?.let(::setCustomer)
    }

    /**
     * Session cookies are cleared before the server logout call. If that call throws,
     * clearCustomer is never reached and the held customer remains. The second try only converts
     * an exception thrown by clearCustomer.
     */
    suspend fun logout() {
        ApiClient.INSTANCE.state.value.cookieJar.clearSession()
        try {
            ApiClient.INSTANCE.apiService.logout()
        } catch (t: Throwable) {
            throw t.toApiException()
        }
        try {
            clearCustomer()
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    /**
     * @param email into which you want the password reset email sent
     */
    suspend fun requestPasswordResetEmail(
        email: String,
    ): RequestPasswordResetEmailResponse {
        // There is no try/catch here, so whatever K3 throws reaches the caller unconverted.
        return accountRepository.requestPasswordResetEmail(email)
    }

    suspend fun performPasswordReset(
        email: String,
        uidb64: String,
        token: String,
        newPassword: String,
    ): PerformPasswordResetResponse {
        // newPassword fills both the new-password and confirmation arguments. setCustomer returns
        // Unit, so let yields a non-null value and the elvis branch records an error only when
        // user is null. The response is returned either way.
        val response = accountRepository.performPasswordReset(
            email,
            uidb64,
            token,
            newPassword,
            newPassword,
        )
        response.user?.let(::setCustomer) ?: Errors._recordError(IllegalStateException("Password reset user is null"))
        return response
    }

    suspend fun sendOneTimeSignInLink(email: String) {
        // A one-time sign-in link is an ordinary verification email with isOneTimeLink set to true
        // and no redirect.
        sendEmailVerification(email, null, true)
    }

    suspend fun sendEmailVerification(
        email: String,
        redirectPath: String?,
        isOneTimeLink: Boolean = false,
    ) {
        // Every value is sent as a string, so isOneTimeLink becomes "true" or "false". The
        // redirect key is left out entirely when redirectPath is null or empty.
        val params = buildMap {
            put("email", email)
            put("action_slug", "default")
            put("is_one_time_link", isOneTimeLink.toString())
            if (!redirectPath.isNullOrEmpty()) {
                put("redirect", redirectPath)
            }
        }
        try {
            ApiClient.INSTANCE.apiService.sendEmailVerification(params)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    /**
     * An empty string goes as the third argument. The response is returned without calling
     * setCustomer.
     */
    suspend fun suspendLoginWithGoogleToken(idToken: String) = try {
        ApiClient.INSTANCE.apiService.suspendSocialLogin(GOOGLE_PROVIDER, idToken, "")
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * On success it refetches the customer so the state is updated. If that refetch throws, the
     * caller gets the exception even though the OTP login itself succeeded.
     */
    suspend fun loginWithOtp(otptarget: String): RefactorLoginResponse {
        val response = try {
            ApiClient.INSTANCE.apiService.otpMobileLogin(otptarget)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
        if (response.success) {
            fetchCustomer()
        }
        return response
    }

    /**
     * password is passed twice, as both password and confirmation. A null customer in the response
     * leaves the held customer unchanged.
     */
    suspend fun suspendRegister(
        email: String,
        password: String,
        phoneNumber: String,
    ) {
        try {
            ApiClient.INSTANCE.apiService.suspendRegister(
                email,
                password,
                password,
                phoneNumber,
            ).customer?.also(::setCustomer)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    suspend fun requestSms(
        email: String,
    ): SMSResponse {
        return try {
            ApiClient.INSTANCE.apiService.requestSms(email)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    suspend fun getUserType(emailAddress: String): RestUserType {
        return try {
            ApiClient.INSTANCE.apiService.getUserType(email = emailAddress)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    suspend fun updateContactDetails(
        fullName: String,
        email: String,
        phone: String,
    ): RefactorUpdateCustomerDetailsResponse {
        return try {
            ApiClient.INSTANCE.apiService.updateContactDetails(fullName, email, phone)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    suspend fun updateContactDetailsWithPassword(
        fullName: String,
        email: String,
        phone: String,
        password: String,
    ): RefactorUpdateCustomerDetailsResponse = try {
        ApiClient.INSTANCE.apiService.updateContactDetailsWithPassword(fullName, email, phone, password)
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * Like fetchCustomerSingle, nothing runs until subscription, and the result is observed on the
     * main thread. The held customer is not updated.
     */
    fun updateQffNumber(
        lastName: String,
        qffNumber: String,
    ): Single<RefactorUpdateQffResponse> {
        return ApiClient.INSTANCE.apiService.updateQffNumber(lastName, qffNumber).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each null field in the request is sent as an empty string, and request.addressId is sent as
     * customerAddressId.
     */
    suspend fun addAddress(request: RefactorAddCustomerAddressRequest): RefactorAddCustomerAddressResponse {
        return try {
            ApiClient.INSTANCE.apiService.addAddress(
                fullName = request.fullName.orEmpty(),
                phone = request.phone.orEmpty(),
                address = request.address.orEmpty(),
                address2 = request.address2.orEmpty(),
                addressPostcode = request.addressPostcode.orEmpty(),
                addressSuburb = request.addressSuburb.orEmpty(),
                addressState = request.addressState.orEmpty(),
                addressCountry = request.addressCountry.orEmpty(),
                companyName = request.companyName.orEmpty(),
                nickname = request.nickname.orEmpty(),
                customerAddressId = request.addressId.orEmpty(),
            )
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    /**
     * The addressId argument is sent in string form, while request.addressId is sent separately as
     * customerAddressId.
     */
    suspend fun editAddress(
        addressId: Int,
        request: RefactorAddCustomerAddressRequest,
    ): RefactorAddCustomerAddressResponse {
        return try {
            ApiClient.INSTANCE.apiService.editAddress(
                addressId = addressId.toString(),
                fullName = request.fullName.orEmpty(),
                phone = request.phone.orEmpty(),
                address = request.address.orEmpty(),
                address2 = request.address2.orEmpty(),
                addressPostcode = request.addressPostcode.orEmpty(),
                addressSuburb = request.addressSuburb.orEmpty(),
                addressState = request.addressState.orEmpty(),
                addressCountry = request.addressCountry.orEmpty(),
                companyName = request.companyName.orEmpty(),
                nickname = request.nickname.orEmpty(),
                customerAddressId = request.addressId.orEmpty(),
            )
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    suspend fun removeAddress(addressId: Int): RefactorCommonResponse {
        return try {
            ApiClient.INSTANCE.apiService.removeAddress(addressId.toString())
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    suspend fun addToWishList(productId: Int): RefactorCommonResponse {
        val request = RefactorAddToWishlistRequest(productId.toString())
        return try {
            ApiClient.INSTANCE.apiService.addToWishlist(request)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    /**
     * The Rx Single is awaited inside the coroutine, so its error is caught here and converted
     * like the other calls.
     */
    suspend fun removeFromWishList(productId: Int) = try {
        ApiClient.INSTANCE.apiService.removeFromWishlist(productId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .await()
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    suspend fun checkIfWishlisted(productId: Int): RefactorCommonResponse = try {
        ApiClient.INSTANCE.apiService.checkIfWishlisted(productId.toString())
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * Wraps the flag in a request body; failures are rethrown as ApiException.
     */
    suspend fun remindSubscriptionRenewal(remind: Boolean): RefactorCommonResponse {
        val request = RefactorRemindSubscriptionRequest(remind)
        return try {
            ApiClient.INSTANCE.apiService.remindSubscriptionRenewal(request)
        } catch (t: Throwable) {
            throw t.toApiException()
        }
    }

    /**
     * The return type is whatever the service call returns; failures are rethrown as ApiException.
     */
    suspend fun cancelClubRenewal() = try {
        ApiClient.INSTANCE.apiService.cancelClubRenewal()
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    suspend fun enableClubRenewal() = try {
        ApiClient.INSTANCE.apiService.enableClubRenewal()
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * tryEmit on a MutableStateFlow never fails, so the state is updated before any analytics call
     * runs. The postcode property is read from the client's cookie, not from the customer.
     */
    internal fun setCustomer(customer: RefactorCustomer) {
        val analytics = MelnolorAnalyticsManager.melnolorAnalytics
        mutableCustomerFlow.tryEmit(customer)
        // Firebase
        analytics.setFirebaseUser(customer.externalId)
        analytics.setFirebaseUserProperty(FirebaseUserProperty.MelnolorFirstMember(customer.isClubMember))
        analytics.setFirebaseUserProperty(FirebaseUserProperty.Postcode(ApiClient.INSTANCE.getCookie("postcode")?.value))
        analytics.setFirebaseUserProperty(FirebaseUserProperty.CompanyName(customer.company?.name))
    }

    /**
     * Emits an empty customer rather than null, so customerFlow collectors are told about the
     * logout. The Firebase user and its properties are reset to match.
     */
    private fun clearCustomer() {
        val analytics = MelnolorAnalyticsManager.melnolorAnalytics
        mutableCustomerFlow.tryEmit(RefactorCustomer())
        // Firebase
        analytics.setFirebaseUser(null)
        analytics.setFirebaseUserProperty(FirebaseUserProperty.MelnolorFirstMember(false))
        analytics.setFirebaseUserProperty(FirebaseUserProperty.Postcode(ApiClient.INSTANCE.getCookie("postcode")?.value))
        analytics.setFirebaseUserProperty(FirebaseUserProperty.CompanyName(null))
    }

    /**
     * Failures come back inside the K3Response with a RestGiftCardErrorResponse body instead of
     * being rethrown here. The held customer is not changed.
     */
    suspend fun redeemGiftCard(code: String): K3Response<RestGiftCardSuccessResponse, RestGiftCardErrorResponse> {
        return apiCallWithErrorBody(RestGiftCardErrorResponse::class.java) {
            ApiClient.INSTANCE.apiService.redeemGiftCard(
                RestGiftCardRedemptionRequest(code),
            )
        }
    }

    /**
     * Success carries Unit. A failed creation is reported through the
     * CreateAffiliateShopErrorResponse side of the K3Response.
     */
    suspend fun createAffiliateShop(displayName: String, description: String): K3Response<Unit, CreateAffiliateShopErrorResponse> {
        return apiCallWithErrorBody(CreateAffiliateShopErrorResponse::class.java) {
            ApiClient.INSTANCE.apiService.createAffiliateShop(
                RestActivateAffiliateRequest(displayName = displayName, description = description),
            )
        }
    }
}
