/*
 * Wraps a required backends object: non-null, with no default value.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestSocialAuthServiceResponse(
    val backends: RestSocialAuthBackends
)
