/*
 * Turns a login endpoint response into one of four outcomes for the caller, reading both the
 * decoded body and any error response.
 */
package com.norvotec.responses

import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.K3Response
import com.norvotec.api.value
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactorresponse.RefactorLoginResponse
import com.norvotec.refactorresponse.RefactorTwoFactorData

sealed class LoginResult {
    data class Success(val customer: RefactorCustomer?) : LoginResult()
    data class RecaptchaRequired(val message: String) : LoginResult()
    data class Error(val message: String) : LoginResult()
    data class TwofaRequired(val twofaData: RefactorTwoFactorData) : LoginResult()

    companion object {
        fun from(
            k3Response: K3Response<RefactorLoginResponse, RefactorLoginResponse>,
            resourceResolver: ResourceResolver
        ): LoginResult {
            val response = k3Response.value
            val errorResponse = k3Response.errorOrNull()

            // Order matters: success wins over everything, a recaptcha demand wins over error
            // messages, and the 2FA branch is only reached when there is no error text.
            return when {
                response.success -> Success(response.user)
                // With no error text, the recaptcha message is an empty string rather than null.
                response.recaptcha -> RecaptchaRequired(response.firstError() ?: "")
                response.firstError() != null -> Error(response.firstError()!!)
                errorResponse != null -> Error(errorResponse.error.displayText(resourceResolver))
                // A 2FA flag without its data is recorded as an error and shown as a generic
                // failure instead of throwing.
                response.twofa -> response.twofaData?.let { TwofaRequired(it) } ?: run {
                    Errors._recordError(IllegalStateException("twofaData is null"))
                    Error("2FA Error")
                }
                else -> {
                    Errors._recordError(IllegalStateException("No success or error from login endpoint"))
                    Error("Login error")
                }
            }
        }
    }
}
