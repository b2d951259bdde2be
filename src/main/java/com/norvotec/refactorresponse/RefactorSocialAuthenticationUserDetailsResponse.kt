/*
 * Immutable holder for a user's optional full name, read from key fullname, and email.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorSocialAuthenticationUserDetailsResponse(
    @Json(name = "fullname")
    val fullName: String? = null,
    val email: String? = null
)
