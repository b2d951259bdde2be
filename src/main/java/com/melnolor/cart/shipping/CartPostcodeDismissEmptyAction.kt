/*
 * Has an empty body, so the sheet's onDismiss that it fills does nothing.
 */
package com.melnolor.cart.shipping

object CartPostcodeDismissEmptyAction : () -> Unit {
	override fun invoke() {
	}
}
