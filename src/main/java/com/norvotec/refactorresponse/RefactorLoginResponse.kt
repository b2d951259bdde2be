package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorLoginResponse(
    val success: Boolean = false,
    val user: RefactorCustomer? = null,
    val recaptcha: Boolean = false,
    val errors: RefactorApiErrors? = null,
    val twofa: Boolean = false,
    val twofaData: RefactorTwoFactorData? = null
) {
    /**
     * Returns null when errors or its list is null or empty, otherwise the first entry.
     */
    fun firstError(): String? {
        return errors?.errors?.firstOrNull()
    }
}
