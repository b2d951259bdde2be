/*
 * Response to a customer-details update. Both booleans carry qualifier annotations that select
 * their JSON adapters, and both default to false when absent.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorUpdateCustomerDetailsResponse(

    @NullToFalseBoolean
    @Json(name = "success")
    val isSuccess: Boolean = false,

    @Json(name = "user")
    val customer: RefactorCustomer? = null,

    @EmailChanged
    @Json(name = "email_changed")
    val emailChanged: Boolean = false,

    val errors: List<String>? = null
)
