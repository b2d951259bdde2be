/*
 * Top-level form error body whose required errors value is a FormErrorsWrapper.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormError(val errors: FormErrorsWrapper)
