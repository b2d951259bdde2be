package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * suggestedLogin is declared in the body, so it is left out of equals, hashCode, toString and
 * copy.
 */
@JsonClass(generateAdapter = true)
data class RefactorSocialAuthenticationTokenResponse (
     val provider: String? = null,
    @NullToFalseBoolean val success: Boolean = false,
    @Json(name ="suggested_login") val rawSuggestedLogin: String? = null,
     val redirect: String? = null,
    @Json(name = "error") val errorMessage: String? = null
) {
    /**
     * Read from "suggestedLogin" when present; otherwise derived from the other fields when written.
     */
    var suggestedLogin: String? = null
}
