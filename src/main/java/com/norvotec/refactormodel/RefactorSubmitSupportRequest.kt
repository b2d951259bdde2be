/*
 * Support request body sent as JSON. The four text fields are required and non-null, while
 * attachments may be null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefactorSubmitSupportRequest(
    @Json(name = "product_sku") public val productSku: String,
    @Json(name = "message") public val message: String,
    @Json(name = "enquiry_type") public val enquiryType: String,
    @Json(name = "enquiry_question") public val enquiryQuestion: String,
    @Json(name = "attachments") public val attachments: List<RefactorSupportAttachment>?
)
