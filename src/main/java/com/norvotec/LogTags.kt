/*
 * Two constant string tags, each equal to its own name.
 */
package com.norvotec

object LogTags {
    const val API_CALL: String = "API_CALL"

    const val CONNECT = "CONNECT"
}
