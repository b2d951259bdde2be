/*
 * Holds both subscription choices, subtitle, HTML footnote, benefits and promo pill title.
 */
package com.melnolor.cart

data class CartMelnolorFirstSubscriptionState(
    val k1SelectOption: SelectionState,
    val noK1SelectOption: RefusedSelectionState,
    val subTitle: String,
    val footNoteHtml: String,
    val kfBenefits: KfBenefits,
    val promoPillTitle: String,
)
