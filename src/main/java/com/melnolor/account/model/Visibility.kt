/*
 * Five display switches for a section, each true when the JSON leaves it out.
 */
package com.melnolor.account.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Visibility(
    val showForLoggedIn: Boolean = true,
    val showForLoggedOut: Boolean = true,
    val showForK1Member: Boolean = true,
    val showForNonK1Member: Boolean = true,
    val showForAndroid: Boolean = true,
)
