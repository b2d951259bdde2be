/*
 * Result of a password reset: a success flag that defaults to false and an optional user.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformPasswordResetResponse(
    @NullToFalseBoolean
    val success: Boolean = false,
    val user: RefactorCustomer? = null,
)
