/*
 * Password reset target made of three required strings: email, token and uid.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordTarget(
    val email: String,
    val token: String,
    val uid: String
)
