/*
 * Immutable pair of an optional store name and search placeholder text.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorStore(
    val store: String? = null,
    val searchPlaceholder: String? = null
)
