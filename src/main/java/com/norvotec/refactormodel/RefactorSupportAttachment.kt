package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

/**
 * A file uploaded for a support ticket.
 */
@JsonClass(generateAdapter = true)
data class RefactorSupportAttachment(
    val url: String,
    val fileName: String,
)
