package com.norvotec.api

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorrequest.RefactorGCMRegisterRequest
import com.norvotec.refactorresponse.PerformPasswordResetResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorPushNotificationsActiveResponse
import com.norvotec.refactorresponse.RequestPasswordResetEmailResponse

/**
 * Every method catches any Throwable from the data source and rethrows the result of
 * toApiException(false). Callers therefore see only that converted form.
 */
class AccountRepository(
    private val dataSource: MelnolorApi
) {
    suspend fun fetchPushRegistration(registrationId: String): RefactorPushNotificationsActiveResponse {
        return try {
            dataSource.getPushNotificationsActive(registrationId)
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    /**
     * Both password fields are forwarded unchanged. No check is made here that they match.
     */
    suspend fun performPasswordReset(
        uid: String,
        token: String,
        newPassword1: String,
        newPassword2: String,
        store: String?
    ): PerformPasswordResetResponse {
        return try {
            dataSource.resetPassword(
                uid,
                token,
                newPassword1,
                newPassword2,
                store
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

    /**
     * The second argument is always the fixed string "default".
     */
    suspend fun requestPasswordResetEmail(email: String): RequestPasswordResetEmailResponse {
        return try {
            dataSource.requestPasswordReset(
                email,
                "default"
            )
        } catch (t: Throwable) {
            throw t.toApiException(false)
        }
    }

    /**
     * Arguments are passed positionally in the order postcode, email, orderCode, so that order
     * must match the data source's parameters.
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
