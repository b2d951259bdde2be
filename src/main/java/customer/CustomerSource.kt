/*
 * Sets out the customer account contract. Two flows publish the customer and sign-in events.
 * Suspend calls cover registration, sign-in, contact details, addresses, wishlist, cards, plans
 * and deletion. A few plain functions answer from state already held.
 */
package customer

import app.result.Outcome
import com.melnolor.common.utils.CommonMarker
import com.melnolor.customer.CustomerSignInState
import com.norvotec.api.K3Response
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorSavedCreditCard
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import com.norvotec.refactorresponse.AccountDeletionResponse
import com.norvotec.refactorresponse.CreateAffiliateShopErrorResponse
import com.norvotec.refactorresponse.PerformPasswordResetResponse
import com.norvotec.refactorresponse.RefactorAddCustomerAddressResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorLoginResponse
import com.norvotec.refactorresponse.RefactorMelnolorFirstPlansResponse
import com.norvotec.refactorresponse.RefactorSocialAuthenticationTokenResponse
import com.norvotec.refactorresponse.RefactorUpdateCustomerDetailsResponse
import com.norvotec.refactorresponse.RestUserType
import com.norvotec.refactorresponse.SMSResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import results.ResultType

/**
 * The signed-in customer and the account calls made for them (CustomerManagerImpl).
 */
interface CustomerSource {

    /** The latest customer; collectors wait until a sign-in or fetch has produced one. */
    val customer: Flow<RefactorCustomer>

    /** Emits after each successful sign-in. */
    val signInEvents: SharedFlow<Unit>

    /**
     * Returns nothing; unlike login, no value reports the outcome.
     */
    suspend fun suspendRegister(username: String, password: String, phone: String)

    /**
     * Sends the three contact details without a password.
     */
    suspend fun updateContactDetails(
        fullName: String, email: String, phoneNumber: String
    ): RefactorUpdateCustomerDetailsResponse

    /**
     * Sends the same details as updateContactDetails, plus the password.
     */
    suspend fun updateContactDetailsWithPassword(
        fullName: String, email: String, phoneNumber: String, password: String
    ): RefactorUpdateCustomerDetailsResponse

    /**
     * Takes the credentials along with the code, while sendEmailVerification needs only the
     * address.
     */
    suspend fun verifyEmail(username: String, password: String, code: String)

    suspend fun addAddress(request: RefactorAddCustomerAddressRequest): RefactorAddCustomerAddressResponse

    /**
     * Takes the whole product, while checkIfWishlisted needs only its id.
     */
    suspend fun addToWishList(product: RefactorProduct)

    suspend fun checkIfWishlisted(productId: Int): RefactorCommonResponse

    /**
     * The response is typed by Unit and by CreateAffiliateShopErrorResponse.
     */
    suspend fun createAffiliateShop(
        shopName: String, subdomain: String
    ): K3Response<Unit, CreateAffiliateShopErrorResponse>

    /**
     * Not suspend, so it can be called outside a coroutine.
     */
    fun isCustomerSignedIn(): Boolean

    /**
     * Not suspend, like isCustomerSignedIn.
     */
    fun hasMelnolorFirstAccess(): Boolean

    suspend fun deleteAccount(): AccountDeletionResponse

    /** Loads the customer from the server, stores it and returns it. */
    suspend fun fetchCustomer(): RefactorCustomer

    /** Refreshes the customer in the background. */
    fun fetchCustomerAsync()

    /**
     * List elements are nullable, so callers must handle null entries.
     */
    suspend fun fetchCustomerCreditCards(): List<RefactorSavedCreditCard?>

    suspend fun fetchMelnolorFirstPlans(): RefactorMelnolorFirstPlansResponse

    /**
     * Null while no customer is held, whereas the customer flow waits for one.
     */
    fun getCurrentCustomer(): RefactorCustomer?

    suspend fun getCustomer(): Outcome<RefactorCustomer?>

    suspend fun getUserType(username: String): RestUserType

    /**
     * A synchronous snapshot of the sign-in state.
     */
    fun getSignInState(): CustomerSignInState

    /**
     * The only sign-in call with a nullable ResultType. Captcha and passwordType are sent together
     * with the credentials.
     */
    suspend fun login(
        username: String, password: String, captcha: String,
        passwordType: String, resourceResolver: CommonMarker
    ): ResultType?

    suspend fun suspendLoginWithGoogleToken(token: String): RefactorSocialAuthenticationTokenResponse

    /**
     * Takes only the phone number.
     */
    suspend fun loginWithOtp(phoneNumber: String): RefactorLoginResponse

    suspend fun logout()

    /**
     * A null result gives the caller no reset response.
     */
    suspend fun performPasswordReset(
        oneTimeUrl: String, password: String, passwordConfirmation: String, token: String
    ): PerformPasswordResetResponse?

    suspend fun removeFromWishList(product: RefactorProduct)

    /**
     * A null result gives the caller no SMSResponse.
     */
    suspend fun requestSms(number: String): SMSResponse?

    suspend fun sendEmailVerification(emailAddress: String, source: String?, subscribe: Boolean)

    /**
     * Needs both the one-time URL and the token, as performPasswordReset does.
     */
    suspend fun signInWithOneTimeLink(oneTimeUrl: String, token: String)
}
