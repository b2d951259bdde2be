/*
 * API reply to an account deletion: a success flag plus optional error text.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDeletionResponse(val success: Boolean, val errors: String?)
