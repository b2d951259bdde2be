/*
 * Holds a user's type and an ordered list of the login types open to them, both optional.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RestUserType(@Json(name = "prioritised_available_user_types")
    val orderedLoginTypes: List<UserType>?, @Json(name = "user_type")
    val userType: UserType?)
