/*
 * Qualifier that selects the ErrorStringExcludingFormErrors-annotated adapter methods for a string
 * field.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorStringExcludingFormErrors
