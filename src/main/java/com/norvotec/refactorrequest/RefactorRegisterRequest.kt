package com.norvotec.refactorrequest

import com.squareup.moshi.JsonClass

/**
 * Sign-up body: the email and the password typed twice. Every field may be null.
 */
@JsonClass(generateAdapter = true)
internal data class RefactorRegisterRequest(
    val email: String?,
    val password1: String?,
    val password2: String?
)
