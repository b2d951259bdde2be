/*
 * Holds a required list of sections, with no default value.
 */
package com.melnolor.account.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sections(
    val sections: List<Section>
)
