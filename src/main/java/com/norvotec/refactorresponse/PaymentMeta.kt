/*
 * Holds an optional redirect string for PaymentMetaJsonAdapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMeta(val redirect: String?)
