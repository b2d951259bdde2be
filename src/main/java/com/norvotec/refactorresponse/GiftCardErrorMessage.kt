/*
 * Runtime-retained Moshi qualifier that routes a String through the gift card error message
 * adapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GiftCardErrorMessage
