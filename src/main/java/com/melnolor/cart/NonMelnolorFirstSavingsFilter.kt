/*
 * Predicate that keeps discounts not flagged as Melnolor First; a null flag also passes.
 */
package com.melnolor.cart

import com.norvotec.refactormodel.RestDiscount

private object NonMelnolorFirstSavingsFilter : (RestDiscount) -> Boolean {
    override fun invoke(value: RestDiscount): Boolean {
        return value.isMelnolorFirstDiscount != true
    }
}
