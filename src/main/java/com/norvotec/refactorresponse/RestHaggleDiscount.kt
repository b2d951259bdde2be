/*
 * Holds three optional strings, each null by default, with a Moshi-generated adapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestHaggleDiscount(
    val benefit: String? = null,
    val code: String? = null,
    val email: String? = null
)
