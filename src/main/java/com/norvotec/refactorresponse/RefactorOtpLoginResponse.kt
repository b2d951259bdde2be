/*
 * Login result with a success flag, error text, a lock flag and an attempt count. Each property
 * has a default, so the JSON may omit any key.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefactorOtpLoginResponse(
    val success: Boolean = false,
    val errors: String? = null,
    val locked: Boolean = false,
    val numOfAttempts: Int = 0
)
