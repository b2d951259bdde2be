/*
 * One name and value pair of an Openpay form.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

/**
 * Both keys are required by the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class OpenpayFormField(val name: String, val value: String)
