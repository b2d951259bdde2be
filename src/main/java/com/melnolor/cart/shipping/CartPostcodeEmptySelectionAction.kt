/*
 * Has an empty body, so the onSelectionClick that it fills does nothing.
 */
package com.melnolor.cart.shipping

object CartPostcodeEmptySelectionAction : () -> Unit {
	override fun invoke() {
	}
}
