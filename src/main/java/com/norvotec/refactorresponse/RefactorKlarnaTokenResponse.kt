/*
 * Holds one client_token string set after construction; equals, hashCode and toString use only
 * that token, and hashCode and toString need the lateinit property already set.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefactorKlarnaTokenResponse {
    lateinit var client_token: String

    override fun toString(): String = "RefactorKlarnaTokenResponse(client_token=$client_token)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RefactorKlarnaTokenResponse) {
            return false
        }
        return client_token == other.client_token
    }

    override fun hashCode(): Int = client_token.hashCode()
}
