/*
 * Holds the optional Google and PayPal backend entries, each null when absent.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestSocialAuthBackends(
    val Google: RestSocialAuthBackend? = null,
    val PayPal: RestSocialAuthBackend? = null
)
