/*
 * Models a section whose title, subtitle and visibility have defaults, while rows is required.
 */
package com.melnolor.account.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
    val title: String = "",
    val subtitle: String = "",
    val visibility: Visibility = Visibility(),
    val rows: List<Row>
)
