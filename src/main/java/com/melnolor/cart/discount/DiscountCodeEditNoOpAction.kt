/*
 * Takes no input and does nothing when invoked, returning Unit.
 */
package com.melnolor.cart.discount

object DiscountCodeEditNoOpAction : () -> Unit {
	override fun invoke() {
	}
}
