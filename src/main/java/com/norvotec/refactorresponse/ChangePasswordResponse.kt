package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestChangePasswordErrors
import com.squareup.moshi.JsonClass

/**
 * ChangePasswordResponse is used to represent the API response for the change password action.
 *
 * @property success Indicate if the change password action is successful or not.
 * @property errors The errors of the change password action, or null when none are returned.
 */
@JsonClass(generateAdapter = true)
data class ChangePasswordResponse(
    val success: Boolean,
    val errors: RestChangePasswordErrors? = null
)
