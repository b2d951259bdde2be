/*
 * Immutable title, content and terms strings describing one cart offer.
 */
package com.melnolor.cart

internal data class CartOffersState(
    val title: String,
    val content: String,
    val terms: String,
)
