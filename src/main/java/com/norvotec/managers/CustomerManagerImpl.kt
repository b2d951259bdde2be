/*
 * Handles the customer's account against the backend API: registration and sign-in, profile and
 * address changes, wishlist, saved cards, club subscription and logout. Most calls turn any
 * failure into an API exception with toApiException(false) before throwing it. The current
 * customer lives in a state flow owned by CustomerManager. Register, email verification, password
 * login, OTP login, one-time link, password reset and fetchCustomer all end in onCustomerSignedIn,
 * which stores SignedIn in shared preferences, publishes the customer and sets the loading state
 * to content. Logout stores Guest, resets loading, clears session cookies, calls the backend, then
 * publishes an empty customer.
 */
package com.norvotec.managers

import android.content.Context
import app.result.Failure
import app.result.Outcome
import app.result.Success
import com.melnolor.CartManagerMarker
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.HasPaymentMethod
import com.melnolor.analytics.event.AddToWishlistEvent
import com.melnolor.analytics.event.RemoveFromWishlistEvent
import com.melnolor.analytics.event.UserInformationUpdatedEvent
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.errors.ApiExceptionMapper
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.customer.CustomerSignInState
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.norvotec.api.AccountRepository
import com.norvotec.api.ApiClient
import com.norvotec.api.apiCallWithErrorBody
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorSavedCreditCard
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import com.norvotec.refactorrequest.RefactorAddToWishlistRequest
import com.norvotec.refactorrequest.RefactorRemindSubscriptionRequest
import com.norvotec.refactorrequest.RestActivateAffiliateRequest
import com.norvotec.refactorrequest.RestGiftCardRedemptionRequest
import com.norvotec.refactorrequest.RestPhysicalGiftCardRedemptionRequest
import com.norvotec.refactorresponse.AccountDeletionResponse
import com.norvotec.refactorresponse.ChangePasswordResponse
import com.norvotec.refactorresponse.CreateAffiliateShopErrorResponse
import com.norvotec.refactorresponse.PerformPasswordResetResponse
import com.norvotec.refactorresponse.RefactorAddCustomerAddressResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorCustomerClubResponse
import com.norvotec.refactorresponse.RefactorLoginResponse
import com.norvotec.refactorresponse.RefactorMelnolorFirstPlansResponse
import com.norvotec.refactorresponse.RefactorSavedCreditCardResponse
import com.norvotec.refactorresponse.RefactorSocialAuthenticationTokenResponse
import com.norvotec.refactorresponse.RefactorUpdateCustomerDetailsResponse
import com.norvotec.refactorresponse.RestUserType
import com.norvotec.refactorresponse.SMSResponse
import com.norvotec.responses.LoginResult
import customer.CustomerSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.melnolor.account.RequestState
import com.norvotec.refactormodel.RestCustomerAddress
import repository.SettingsRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withTimeoutOrNull
import reporting.ErrorReporter
import results.ResultType
import results.SuccessResultType

class CustomerManagerImpl(
    private val context: Context,
    val apiClient: ApiClient,
    private val analytics: AnalyticEventRepository,
    private val cartManager: CartManagerMarker,
    private val passwordResetApi: AccountRepository
) : CustomerSource, SettingsRepository {

    /**
     * Starts as null. The customer property filters nulls out, so collectors see nothing until a
     * sign-in or fetch succeeds. It is CustomerManager's own state, so a customer that either of
     * them signs in, fetches or signs out is the one both hand out.
     */
    val customerFlow: MutableStateFlow<RefactorCustomer?> = CustomerManager.mutableCustomerFlow
    /**
     * Goes from IdleLoadingState to InProgressState when a request starts, then to ContentState or
     * ErrorState. Logout puts it back to IdleLoadingState.
     */
    private val loadingStateFlow = MutableStateFlow<LoadingState<*>>(IdleLoadingState)
    /**
     * Carries no data; it only signals that the wishlist changed. With one slot and DROP_OLDEST,
     * an emit never suspends: a slow collector keeps only the latest pending signal. With no
     * collector at all, the signal is lost.
     */
    val wishlistChangeEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A new collector gets the held customer at once if it is non-null. Values that arrive quickly
     * may be skipped, as a state flow keeps only the latest. After logout the empty
     * RefactorCustomer is not null, so it passes the filter and collectors receive it.
     */
    override val customer: Flow<RefactorCustomer> = customerFlow.asSharedFlow().filterNotNull()
    /**
     * The same customer stream as [customer], under the name that MainActivity, WebViewFragment,
     * the search sync and push registration collect.
     */
    val customerUpdates: Flow<RefactorCustomer>
        get() = customer

    /** The customer's addresses, each time the customer is fetched, signed in or changed. */
    override val addressUpdates: Flow<RequestState<List<RestCustomerAddress>>>
        get() = customer.map { RequestState.Success(it.addresses.orEmpty()) }

    /**
     * Public and mutable, so code outside this class can emit into it. It has the same one-slot,
     * drop-oldest buffering as wishlistChangeEvents.
     */
    override val signInEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * When the response carries no customer, the loading state is left as InProgressState.
     * Failures are published as ErrorState and thrown.
     */
    override suspend fun suspendRegister(username: String, password: String, phone: String) {
        loadingStateFlow.value = InProgressState(null)
        try {
            val response =
                apiClient.melnolorApi.registerCustomer(username, password, password, phone)
            response.customer?.let { onCustomerSignedIn(it) }
        } catch (t: Throwable) {
            // Also thrown, so the sign-up screen shows the backend's message.
            val e = t.toApiException(false)
            loadingStateFlow.value = ErrorState(null, e)
            // Thrown after ErrorState is published, so both the state observers and the caller see
            // the same exception.
            throw e
        }
    }

    /**
     * Neither update method touches customerFlow or the loading state. A caller that wants the new
     * details in customer must call fetchCustomer afterwards.
     */
    override suspend fun updateContactDetails(
        fullName: String, email: String, phoneNumber: String
    ): RefactorUpdateCustomerDetailsResponse {
        try {
            return apiClient.melnolorApi.updateCustomerDetails(
                fullName, email, phoneNumber
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override suspend fun updateContactDetailsWithPassword(
        fullName: String, email: String, phoneNumber: String, password: String
    ): RefactorUpdateCustomerDetailsResponse {
        try {
            return apiClient.melnolorApi.updateCustomerDetailsWithPassword(
                fullName, email, phoneNumber, password
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }


    /**
     * The inner catch converts any Throwable to the API exception, so the outer catch publishes it
     * as ErrorState and throws it on to the link's caller.
     */
    override suspend fun verifyEmail(username: String, password: String, code: String) {
        loadingStateFlow.value = InProgressState(null)
        try {
            val response = try {
                apiClient.melnolorApi.activateCustomer(username, password, code)
            } catch (t: Throwable) {
                throw t.toApiException(false)
            }
            response.customer?.let { onCustomerSignedIn(it) }
        } catch (e: Exception) {
            loadingStateFlow.value = ErrorState(null, e)
            throw e
        }
    }

    /**
     * Each null field is sent as an empty string, so the API never receives a null. The address
     * list in addressUpdates changes only when a customer is published again.
     */
    override suspend fun addAddress(request: RefactorAddCustomerAddressRequest): RefactorAddCustomerAddressResponse {
        try {
            return apiClient.melnolorApi.addCustomerAddress(
                request.fullName.orEmpty(),
                request.phone.orEmpty(),
                request.address.orEmpty(),
                request.address2.orEmpty(),
                request.addressPostcode.orEmpty(),
                request.addressSuburb.orEmpty(),
                request.addressState.orEmpty(),
                request.addressCountry.orEmpty(),
                request.companyName.orEmpty(),
                request.nickname.orEmpty(),
                request.addressId.orEmpty(),
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override suspend fun addToWishList(product: RefactorProduct) {
        // A product without an id returns quietly: no request, no wishlist signal, no analytics.
        // Example: id 42 is sent as "42".
        val productId = product.id?.toString() ?: return
        val request = RefactorAddToWishlistRequest(productId)
        try {
            apiClient.melnolorApi.addToWishlist(request)
            // The signal and the analytics event follow only a successful API call. A throw from
            // any of the three steps, tracking included, reaches the caller as an API exception.
            wishlistChangeEvents.emit(Unit)
            analytics.track(AddToWishlistEvent(product))
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override suspend fun checkIfWishlisted(productId: Int): RefactorCommonResponse {
        try {
            return apiClient.melnolorApi.isWishlisted(productId.toString())
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    /**
     * Runs createAffiliateShopRequest inside apiCallWithErrorBody, which is given
     * CreateAffiliateShopErrorResponse as the error body type.
     */
    override suspend fun createAffiliateShop(shopName: String, subdomain: String) =
        apiCallWithErrorBody<Unit, CreateAffiliateShopErrorResponse>(CreateAffiliateShopErrorResponse::class.java) {
            createAffiliateShopRequest(shopName, subdomain)
        }

    override fun isCustomerSignedIn(): Boolean {
        val customer = getCurrentCustomer()

        // Reads only the in-memory customer, not the stored sign-in state. No customer means
        // false, and so does a customer whose authenticated flag is false.
        return customer != null && customer.authenticated
    }

    /**
     * Either source grants access. A missing cart, customer or melnolor first entry counts as false.
     */
    override fun hasMelnolorFirstAccess(): Boolean {
        val cachedCart = (cartManager as CartManagerImpl).latestCart
        val customer = getCurrentCustomer()
        // Example: a customer who is not a club member, with a cart whose melnolorFirst is active,
        // still gets true.
        return (customer?.isClubMember ?: false) ||
                (cachedCart?.melnolorFirst?.active ?: false)
    }

    override suspend fun deleteAccount(): AccountDeletionResponse {
        try {
            return apiClient.melnolorApi.deleteAccount()
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override fun fetchCustomerAsync() {
        // Returns at once. The fetch runs in GlobalScope, so no screen or lifecycle cancels it.
        GlobalScope.launch {
            try {
                fetchCustomer()
            } catch (t: Throwable) {
                // Failure is already published to the loading state
            }
        }
    }

    override suspend fun fetchCustomerCreditCards(): List<RefactorSavedCreditCard?> {
        val response: RefactorSavedCreditCardResponse = try {
            apiClient.melnolorApi.getSavedCreditCards()
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }

        // Tracked only after a successful fetch. It records whether at least one card is stored;
        // the list's elements may be null.
        analytics.track(UserInformationUpdatedEvent(HasPaymentMethod.instance, response.creditCardStoredList.isNotEmpty()))
        return response.creditCardStoredList
    }

    override suspend fun fetchMelnolorFirstPlans(): RefactorMelnolorFirstPlansResponse {
        try {
            return apiClient.melnolorApi.getMelnolorFirstPlans()
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override fun getCurrentCustomer(): RefactorCustomer? {
        // Null before any sign-in or fetch. After logout it is the empty RefactorCustomer.
        return customerFlow.value
    }

    override suspend fun getCustomer(): Outcome<RefactorCustomer?> {
        // Mark the loading state as in progress
        loadingStateFlow.value = InProgressState(null)

        // Attempt to use the locally held customer first
        withTimeoutOrNull(3000L) { customer.first() }
            ?.let { customer ->
                loadingStateFlow.value = ContentState(customer)
                return Success(customer)
            }

        return try {
            // fetchCustomer sets the loading state again and signs the customer in on success.
            Success(fetchCustomer())
        } catch (e: Throwable) {
            // Overwrites the ErrorState that fetchCustomer already published. The exception is
            // then logged and returned as a Failure instead of being thrown.
            loadingStateFlow.value = ErrorState(null, e)

            val apiException = e.toApiException(false)
            ApiExceptionHandler.logException(apiException)

            Failure(apiException)
        }
    }

    override suspend fun getUserType(username: String): RestUserType {
        try {
            return apiClient.melnolorApi.getUserType(username)
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override fun getSignInState(): CustomerSignInState {
        val preferences = context.getSharedPreferences(
            "com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE
        )
        // A missing key reads as Default.value. Any stored number that matches neither Guest nor
        // SignedIn also maps to Default.
        val codeValue = preferences.getInt(
            IS_CUSTOMER_CURRENTLY_SIGNED_IN_KEY,
            CustomerSignInState.Default.value
        )

        return when (codeValue) {
            CustomerSignInState.Guest.value -> CustomerSignInState.Guest
            CustomerSignInState.SignedIn.value -> CustomerSignInState.SignedIn
            else -> CustomerSignInState.Default
        }
    }

    override suspend fun login(
        username: String, password: String, captcha: String,
        passwordType: String, resourceResolver: CommonMarker
    ): ResultType? {
        loadingStateFlow.value = InProgressState(null)

        // End current login session if we have an authenticated customer
        if (isCustomerSignedIn()) {
            // The old session is ended first, both the preferences and the cookies, so the new
            // credentials are sent from a guest session. If logout throws, login throws the API
            // exception and the loading state stays IdleLoadingState.
            logout()
            delay(500L)
        }

        // The login response type is used for both the success body and the error body, and both
        // are then mapped by LoginResult.from.
        val response = apiCallWithErrorBody<RefactorLoginResponse, RefactorLoginResponse>(RefactorLoginResponse::class.java) {
            loginApiCallBlock(username, password, captcha, passwordType)
        }

        val mapped = LoginResult.from(response, DefaultResourceResolver(context))

        // Only a successful result changes the customer. Any other result is returned unchanged
        // for the caller to show, and the loading state stays InProgressState.
        if (mapped is SuccessResultType) {
            val customer = mapped.customer
            if (customer != null) {
                onCustomerSignedIn(customer)
            } else {
                ErrorReporter.instance().report(IllegalStateException("No user included in successful login response"))
                loadingStateFlow.value = ErrorState(null, IllegalStateException("No user included in successful login response"))
            }
        }

        return mapped
    }

    override suspend fun suspendLoginWithGoogleToken(token: String): RefactorSocialAuthenticationTokenResponse {
        try {
            // The provider name is fixed. The response is returned as is and is not published to
            // customer.
            return apiClient.melnolorApi.authenticateSocialToken(
                "google-oauth2", token, ""
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override suspend fun loginWithOtp(phoneNumber: String): RefactorLoginResponse {
        val response = try {
            apiClient.melnolorApi.loginWithOtpMobile(phoneNumber)
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }

        if (response.success) {
            // A successful OTP login is followed by a customer fetch, which signs the customer in.
            // If that fetch fails, its API exception is thrown and the OTP response is not
            // returned.
            fetchCustomer()
        }

        return response
    }

    override suspend fun logout() {
        // The stored sign-in state, the loading state and the session cookies are all reset before
        // the network call. They stay reset even if the backend logout fails.
        setSignInState(CustomerSignInState.Guest)
        loadingStateFlow.value = IdleLoadingState

        // Drop session cookies, keeping only the persisted ones
        apiClient.state.value.let {
            val cookieJar = it.cookieJar
            cookieJar.clearSession()
        }

        try {
            apiClient.melnolorApi.logoutCustomer()
            // Reached only when the backend logout succeeds. If it throws, customerFlow keeps the
            // old customer, so isCustomerSignedIn can still return true.
            customerFlow.tryEmit(RefactorCustomer())
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override suspend fun performPasswordReset(
        oneTimeUrl: String,
        password: String,
        passwordConfirmation: String,
        token: String
    ): PerformPasswordResetResponse? {
        loadingStateFlow.value = InProgressState(null)
        // Not wrapped in toApiException: errors from passwordResetApi reach the caller as thrown,
        // and the loading state stays InProgressState.
        val response = passwordResetApi.performPasswordReset(
            oneTimeUrl,
            password,
            passwordConfirmation,
            token,
            token
        )

        // onCustomerSignedIn returns Unit, which is non-null, so the run branch runs only when
        // user is null. The response is returned in both cases.
        response.user
            ?.let { onCustomerSignedIn(it) }
            ?: run {
                ErrorReporter.instance().report(IllegalStateException("Password reset user is null"))
                loadingStateFlow.value = ErrorState(null, IllegalStateException("Password reset user is null"))
            }

        return response
    }

    override suspend fun removeFromWishList(product: RefactorProduct) {
        val id = product.id ?: return

        try {
            // The request runs on the io scheduler, and its completion is delivered on the main
            // thread before await resumes. Unlike addToWishList, the id is passed on as a number
            // turned into a string.
            apiClient.melnolorApi
                .removeWishlistItemCall(
                    id.toString()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .await()
            wishlistChangeEvents.emit(Unit)
            analytics.track(RemoveFromWishlistEvent(product))
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override suspend fun requestSms(number: String): SMSResponse? {
        try {
            return apiClient.melnolorApi.requestSmsCode(number)
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    override suspend fun sendEmailVerification(
        emailAddress: String, source: String?, subscribe: Boolean
    ) {
        try {
            // The second argument is always "default", and a null source is sent as an empty
            // string.
            apiClient.melnolorApi.sendEmailVerification(
                emailAddress, "default", subscribe, source.orEmpty()
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    /**
     * The shared end of the sign-in paths. The order is: stored SignedIn, then the new customer,
     * then ContentState. tryEmit on a state flow never fails, but a customer equal to the one
     * already held is not sent to collectors again.
     */
    private fun onCustomerSignedIn(customer: RefactorCustomer) {
        setSignInState(CustomerSignInState.SignedIn)
        customerFlow.tryEmit(customer)

        loadingStateFlow.value = ContentState(customer)
    }

    override suspend fun signInWithOneTimeLink(oneTimeUrl: String, token: String) {
        loadingStateFlow.value = InProgressState(null)
        try {
            val response = try {
                // Uses the confirm-password-reset endpoint. The error handling matches
                // verifyEmail, and a response without a customer leaves the loading state at
                // InProgressState.
                apiClient.melnolorApi.confirmPasswordReset(oneTimeUrl, token)
            } catch (t: Throwable) {
                throw t.toApiException(false)
            }
            response.customer?.let { onCustomerSignedIn(it) }
        } catch (e: Exception) {
            loadingStateFlow.value = ErrorState(null, e)
            throw e
        }
    }

    private fun setSignInState(newState: CustomerSignInState) {
        // Skips the write when the stored value already matches. apply writes to disk in the
        // background, but getSignInState sees the new value at once.
        val currentState = getSignInState()
        if (currentState == newState) {
            return
        }

        val sharedPreferences = context.getSharedPreferences(
            "com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE
        )
        with(sharedPreferences.edit()) {
            putInt(IS_CUSTOMER_CURRENTLY_SIGNED_IN_KEY, newState.value)
            apply()
        }
    }

    override suspend fun fetchCustomer(): RefactorCustomer {
        loadingStateFlow.value = InProgressState(null)

        try {
            return apiClient.melnolorApi.getCustomerDetails().also {
                // Every successful fetch counts as a sign-in: it stores SignedIn and publishes the
                // result whatever its authenticated flag is.
                onCustomerSignedIn(it)
            }
        } catch (t: Throwable) {
            // Published and thrown as the same exception, so fetchCustomerAsync can ignore it and
            // getCustomer can wrap it.
            val error = t.toApiException(false)
            loadingStateFlow.value = ErrorState(null, error)

            throw error
        }
    }

    companion object {
        /**
         * The same key and the same preferences file name are used by getSignInState and
         * setSignInState. The stored value is the state's int value.
         */
        private const val IS_CUSTOMER_CURRENTLY_SIGNED_IN_KEY =
            "IS_CUSTOMER_CURRENTLY_SIGNED_IN_KEY"
    }


    // region Account Subscription
    suspend fun suspendFetchClubSubscription(): RefactorCustomerClubResponse =
        try {
            // The subscription methods use ApiExceptionMapper.toApiException with the same false
            // flag. None of them republishes the customer, so isClubMember, and with it
            // hasMelnolorFirstAccess, changes only after the next fetch.
            apiClient.melnolorApi.getCustomerClub()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun enableClubRenewal(): RefactorCustomerClubResponse =
        try {
            apiClient.melnolorApi.updateCustomerClub()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun cancelClubRenewal(): RefactorCustomerClubResponse =
        try {
            apiClient.melnolorApi.deleteCustomerClub()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun remindSubscriptionRenewal(): RefactorCommonResponse {
        // Always sends false; the method takes no argument to change this.
        val body = RefactorRemindSubscriptionRequest(
            value = false
        )
        return try {
            apiClient.melnolorApi.updateRemindSubscription(body)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    suspend fun editAddress(addressId: Int, request: RefactorAddCustomerAddressRequest): RefactorAddCustomerAddressResponse =
        try {
            // The request is built and sent by CustomerManager.editAddress; only the error
            // conversion happens here.
            CustomerManager.editAddress(addressId, request)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun removeAddress(addressId: Int): RefactorCommonResponse =
        try {
            // The numeric id is sent as its string form, for example 7 as "7".
            apiClient.melnolorApi.deleteCustomerAddress(addressId.toString())
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): ChangePasswordResponse =
        try {
            // This variant sends the current password with the new one and its confirmation;
            // setPassword sends only the new password and its confirmation. Neither updates the
            // session or the customer.
            apiClient.melnolorApi.changePasswordWithOld(currentPassword, newPassword, confirmPassword)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun setPassword(newPassword: String, confirmPassword: String): ChangePasswordResponse =
        try {
            apiClient.melnolorApi.changePassword(newPassword, confirmPassword)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    //endregion

    // region Affiliate Registration
    private suspend fun createAffiliateShopRequest(displayName: String, description: String) {
        // shopName arrives here as displayName and subdomain as description, and both are wrapped
        // in the activation request.
        apiClient.melnolorApi.activateAffiliateShop(
            RestActivateAffiliateRequest(
                displayName = displayName,
                description = description
            )
        )
    }
    // endregion

    // region Gift Card
    private suspend fun redeemEGiftCardBlock(code: String): Any? {
        // The code goes into the request's code field. Failures are not converted here.
        val restGiftCardRedemptionRequest = RestGiftCardRedemptionRequest(
            code = code
        )
        return apiClient.melnolorApi.redeemGiftCard(restGiftCardRedemptionRequest)
    }

    private suspend fun redeemPhysicalGiftCardBlock(code: String): Any? {
        // Unlike the e-gift card, the code goes into the request's pin field.
        val physicalGiftCardRedemptionRequest = RestPhysicalGiftCardRedemptionRequest(
            pin = code
        )
        return apiClient.melnolorApi.redeemPhysicalGiftCard(physicalGiftCardRedemptionRequest)
    }
    // endregion

    // region ////////// PRIVATE FUNCTIONS ////////////
    // Login request; the client platform is always reported as "android".
    private suspend fun loginApiCallBlock(
        username: String,
        password: String,
        captcha: String,
        passwordType: String
    ): RefactorLoginResponse =
        apiClient.melnolorApi.loginCustomer(username, password, captcha, "android", true, passwordType)

    private suspend fun fetchCustomerAsyncBlock() {
        try {
            // fetchCustomer turns every failure into an ApiException, so this catch logs it with
            // its message instead of rethrowing it.
            fetchCustomer()
        } catch (apiException: ApiException) {
            ApiExceptionHandler.logError(apiException, apiException.message)
        }
    }

    /**
     * Suspends until a non-null customer is published. It has no timeout, unlike the 3000 ms wait
     * in getCustomer.
     */
    private suspend fun customerFirstBlock(): RefactorCustomer = customer.first()
    // endregion

}
