/*
 * Moshi JSON qualifier, retained at runtime, that matches the conversions in QffErrorsAdapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QffErrors
