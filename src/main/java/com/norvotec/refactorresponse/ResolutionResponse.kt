/*
 * Holds a resolution response: id, title, the zendesk_tag value, an optional Resolution and an
 * optional ResolutionQuestion, all null by default.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolutionResponse(
    val id: String? = null,
    val title: String? = null,
    @Json(name = "zendesk_tag") val zendeskTag: String? = null,
    val resolution: Resolution? = null,
    val question: ResolutionQuestion? = null,
)
