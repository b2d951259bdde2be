/*
 * Accepts any text and discards it, so invoking it has no effect.
 */
package com.melnolor.cart.discount

object DiscountCodeEditIgnoreTextLambda : (String) -> Unit {
	@Suppress("EmptyFunctionBlock")
	override fun invoke(p1: String) {
	}
}
