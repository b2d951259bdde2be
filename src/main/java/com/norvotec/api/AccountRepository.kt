/*
 * Wraps the account, order, password-reset and push-registration calls of a MelnolorApiService.
 * Each method is a suspend function that forwards its arguments to one dataSource call and returns
 * that call's response unchanged. If the call throws, the Throwable is converted with
 * toApiException(false) and the converted exception is rethrown. The class keeps no state beyond
 * dataSource, so its methods need no calling order.
 */
package com.norvotec.api

import com.melnolor.common.errors.toApiException
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorrequest.RefactorGCMRegisterRequest
import com.norvotec.refactorresponse.PerformPasswordResetResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorPushNotificationsActiveResponse
import com.norvotec.refactorresponse.RequestPasswordResetEmailResponse

class AccountRepository(
    private val dataSource: MelnolorApiService,
) {
    /**
     * The no-argument form takes the service from the shared ApiClient.INSTANCE, while the primary
     * constructor lets a caller pass in a different service.
     */
    constructor() : this(ApiClient.INSTANCE.service())

    suspend fun createOrder(): RefactorOrder = try {
        dataSource.getNewMobileOrder()
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }

    suspend fun fetchExistingOrder(): RefactorOrder = try {
        dataSource.getOrder()
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }


    /**
     * The name says update, but the code calls dataSource.createOrder with an empty parameter map,
     * so no order fields are sent.
     */
    suspend fun updateOrder(): RefactorOrder = try {
        dataSource.createOrder(orderParams = emptyMap())
    } catch (t: Throwable) {
        throw t.toApiException(false)
    }

    suspend fun fetchPushRegistration(registrationId: String): RefactorPushNotificationsActiveResponse {
        return try {
            dataSource.getPushNotificationsActive(registrationId)
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    /**
     * Both new-password values are passed through as given, and this method does not compare them.
     */
    suspend fun performPasswordReset(
        email: String,
        uidb64: String,
        token: String,
        newPassword1: String,
        newPassword2: String
    ): PerformPasswordResetResponse {
        return try {
            dataSource.resetPassword(
                email,
                uidb64,
                token,
                newPassword1,
                newPassword2
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    suspend fun registerForPush(request: RefactorGCMRegisterRequest): RefactorCommonResponse {
        return try {
            dataSource.registerDevice(request)
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    suspend fun requestPasswordResetEmail(email: String): RequestPasswordResetEmailResponse {
        return try {
            // The second argument is always the literal "default", so callers choose only the
            // email.
            dataSource.requestPasswordReset(
                email,
                "default"
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    /**
     * The three strings are passed by position in the order postcode, email, orderCode, so the
     * service's parameters must follow that same order.
     */
    suspend fun restoreOrder(
        postcode: String,
        email: String,
        orderCode: String
    ): RefactorCommonResponse {
        return try {
            dataSource.restoreOrder(
                postcode,
                email,
                orderCode
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }
}
