/*
 * Holds four optional strings for one backend; each defaults to null when its key is absent.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestSocialAuthBackend(
    val url: String? = null,
    val method: String? = null,
    val title: String? = null,
    val email: String? = null
)
