/*
 * Response to a submitted support request, carrying the required ticket_id string.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefactorSubmitSupportRequestResponse(
    @Json(name = "ticket_id") val ticketId: String
)
