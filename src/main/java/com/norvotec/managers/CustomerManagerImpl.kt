package com.norvotec.managers

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactorrequest.RefactorRemindSubscriptionRequest
import com.norvotec.refactorrequest.RestActivateAffiliateRequest
import com.norvotec.refactorrequest.RestGiftCardRedemptionRequest
import com.norvotec.refactorrequest.RestPhysicalGiftCardRedemptionRequest
import com.norvotec.refactorresponse.ChangePasswordResponse
import com.norvotec.refactorresponse.RefactorAddCustomerAddressResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorCustomerClubResponse
import com.norvotec.refactorresponse.RefactorLoginResponse
import com.norvotec.refactormodel.RefactorCustomer
import kotlinx.coroutines.flow.first

class CustomerManagerImpl {

    // region Account Subscription
    suspend fun suspendFetchClubSubscription(): RefactorCustomerClubResponse =
        try {
            apiClient.get().getCustomerClub()
        } catch (throwable: Throwable) {
            // Any failure, including non-network errors, reaches callers only as the ApiException
            // built by ApiExceptionMapper; the same mapping with false is used by every public
            // call in this class.
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun enableClubRenewal(): RefactorCustomerClubResponse =
        try {
            apiClient.get().updateCustomerClub()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun cancelClubRenewal(): RefactorCustomerClubResponse =
        try {
            apiClient.get().deleteCustomerClub()
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    /**
     * The request body is fixed, so this call always sends remindSubscription = false whatever the
     * caller wants.
     */
    suspend fun remindSubscriptionRenewal(): RefactorCommonResponse {
        val body = RefactorRemindSubscriptionRequest(
            remindSubscription = false
        )
        return try {
            apiClient.get().updateRemindSubscription(body)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    }

    suspend fun editAddress(addressId: Int, request: AddUpdateAddressRequest): RefactorAddCustomerAddressResponse =
        try {
            // The numeric id is sent as a string, so any Int, including zero or negative, is
            // passed through unchecked.
            apiClient.get().updateCustomerAddress(addressId.toString(), request.toRestRequest())
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun removeAddress(addressId: Int): RefactorCommonResponse =
        try {
            apiClient.get().deleteCustomerAddress(addressId.toString())
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): ChangePasswordResponse =
        try {
            apiClient.get().changePassword(currentPassword, newPassword, confirmPassword)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }

    suspend fun setPassword(newPassword: String, confirmPassword: String): ChangePasswordResponse =
        try {
            apiClient.get().setPassword(newPassword, confirmPassword)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, false)
        }
    //endregion

    // region Affiliate Registration
    private suspend fun createAffiliateShopRequest(displayName: String, description: String) {
        // Unlike the public calls, failures here are not mapped and reach the caller as thrown by
        // the client.
        apiClient.get().activateAffiliateShop(
            body = RestActivateAffiliateRequest(
                shopDisplayName = displayName,
                shopAboutMe = description
            )
        )
    }
    // endregion

    // region Gift Card
    private suspend fun redeemEGiftCardBlock(code: String): Any? {
        val restGiftCardRedemptionRequest = RestGiftCardRedemptionRequest(
            redemptionCode = code
        )
        return apiClient.get().redeemGiftCard(restGiftCardRedemptionRequest)
    }

    /**
     * Same as the e-gift card path: unmapped errors and an untyped result.
     */
    private suspend fun redeemPhysicalGiftCardBlock(code: String): Any? {
        val physicalGiftCardRedemptionRequest = RestPhysicalGiftCardRedemptionRequest(
            redemptionCode = code
        )
        return apiClient.get().redeemPhysicalGiftCard(physicalGiftCardRedemptionRequest)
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
        apiClient.get().login(username, password, captcha, "android", true, passwordType)

    /**
     * Only ApiException is logged and swallowed here, so a failed refresh does not reach the
     * caller; any other exception still propagates.
     */
    private suspend fun fetchCustomerAsyncBlock() {
        try {
            fetchCustomer()
        } catch (apiException: ApiException) {
            ApiExceptionHandler.logError(apiException, apiException.message)
        }
    }

    /**
     * Suspends until customerUpdates emits its first value and returns only that one.
     */
    private suspend fun customerFirstBlock(): RefactorCustomer = customerUpdates.first()
    // endregion

}
