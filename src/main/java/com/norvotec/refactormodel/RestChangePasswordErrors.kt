package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds lists of error strings for the old password and the two new password fields, each
 * defaulting to null.
 */
@JsonClass(generateAdapter = true)
data class RestChangePasswordErrors(
    @Json(name = "old_password")
    val oldPassword: List<String>? = null,
    @Json(name = "new_password1")
    val newPassword1: List<String>? = null,
    @Json(name = "new_password2")
    val newPassword2: List<String>? = null
)
