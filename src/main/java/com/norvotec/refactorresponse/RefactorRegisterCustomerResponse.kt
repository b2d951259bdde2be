/*
 * Holds an optional RefactorCustomer read from JSON key user and a success flag qualified by
 * NullToFalseBoolean, defaulting to null and false.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorRegisterCustomerResponse(
    @param:Json(name = "user") val customer: RefactorCustomer? = null,
    @param:NullToFalseBoolean val success: Boolean = false,
)
