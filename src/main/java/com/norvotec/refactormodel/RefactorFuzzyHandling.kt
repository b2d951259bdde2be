/*
 * Data model with three nullable texts, each defaulting to null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorFuzzyHandling(
    val prefix: String? = null,
    val message: String? = null,
    val modal: String? = null,
)
