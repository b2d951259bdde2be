/*
 * Receives each postcode edit and discards it, so typing in the sheet changes nothing.
 */
package com.melnolor.cart.shipping

object CartPostcodeTextChangeLambda : (String) -> Unit {
	@Suppress("EmptyFunctionBlock")
	override fun invoke(p1: String) {
	}
}
