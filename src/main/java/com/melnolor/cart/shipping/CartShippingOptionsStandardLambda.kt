/*
 * Renders the only row among these option bodies that has a selection label, standard_with_first,
 * together with the $15.99 title and a null subText.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import functions.ComposableFunction2

object CartShippingOptionsStandardLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			CartShippingComposables.ShippingOptionRow(
				modifier = null,
				selectionLabel = "standard_with_first",
				mainText = "$15.99 Shipping",
				subText = null,
				composer = composer,
				changed = 3504,
				changed1 = 1
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
