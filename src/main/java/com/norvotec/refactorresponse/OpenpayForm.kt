/*
 * A form with a target URL and its list of name-value fields.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenpayForm(val url: String, val fields: List<OpenpayFormField>)
