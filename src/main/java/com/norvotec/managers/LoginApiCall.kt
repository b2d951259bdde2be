/*
 * Calls the login API with the given credentials, mapping the password-type string to
 * PasswordType.
 */
package com.norvotec.managers

import com.norvotec.api.ApiClient
import com.norvotec.refactorrequest.PasswordType
import com.norvotec.refactorresponse.RefactorLoginResponse

suspend fun loginApiCall(
    username: String,
    password: String,
    captcha: String,
    passwordType: String
): RefactorLoginResponse {
    // Any string other than the SMS api type, including unknown values, selects REGULAR.
    return ApiClient.INSTANCE.apiService.login(
        username = username,
        password = password,
        captcha = captcha,
        passwordType = if (passwordType == PasswordType.SMS.apiType) PasswordType.SMS else PasswordType.REGULAR
    )
}
