/*
 * Immutable bonus offer data: whether to show it, plus its title, offer text and credit terms.
 */
package com.melnolor.products.productdetail.price

data class MelnolorFirstBonusOfferState(
    val showOffer: Boolean,
    val title: String,
    val bonusOffer: String,
    val creditTerms: String
)
