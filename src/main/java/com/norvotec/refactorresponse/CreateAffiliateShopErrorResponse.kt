/*
 * Error reply for creating an affiliate shop; usernameOrDetail prefers username, falling back to
 * detail.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAffiliateShopErrorResponse constructor(
    val username: String? = null,
    val detail: String? = null
) {
    val usernameOrDetail: String?
        get() = username ?: detail
}
