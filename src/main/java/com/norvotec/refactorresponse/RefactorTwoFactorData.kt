/*
 * Pairs an email with nested fingerprint details; each is null when its JSON key is absent.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorTwoFactorData(

        val email: String? = null,

        @Json(name = "fingerprint_data")
        val fingerprintData: RefactorTwoFactorAuthData? = null
)
