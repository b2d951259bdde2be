/*
 * Wraps an optional list of FormFieldError entries under the key errors.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonClass
import app.result.FormFieldError

@JsonClass(generateAdapter = true)
data class FormErrorsWrapper(val errors: List<FormFieldError>?)
