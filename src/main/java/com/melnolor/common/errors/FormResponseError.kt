/*
 * Qualifier that selects the FormResponseError-annotated adapter methods for a FormErrorsWrapper.
 */
package com.melnolor.common.errors

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FormResponseError
