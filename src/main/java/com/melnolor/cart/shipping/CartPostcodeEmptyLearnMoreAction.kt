/*
 * Has an empty body, so the onLearnMoreClick that it fills does nothing.
 */
package com.melnolor.cart.shipping

object CartPostcodeEmptyLearnMoreAction : () -> Unit {
	override fun invoke() {
	}
}
