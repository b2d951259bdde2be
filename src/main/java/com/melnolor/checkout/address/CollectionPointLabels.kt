/*
 * Data class bundling title, subtitle and placeholder strings, compared by value.
 */
package com.melnolor.checkout.address

data class CollectionPointLabels(
    val title: String,
    val subtitle: String,
    val textFieldPlaceholder: String,
)
