/*
 * Renders a ShippingOptionRow for free shipping with FIRST and the trial subtitle, leaving
 * modifier and selection label null and passing the fixed flags 3504 and 1.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import functions.ComposableFunction2

object CartShippingOptionsFreeLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// changed = 2 passes over drawing only if E() is true.
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			CartShippingComposables.ShippingOptionRow(
				modifier = null,
				selectionLabel = null,
				mainText = "Free Shipping with FIRST",
				subText = "FREE 14 day trial. Ongoing $59 / year. Cancel anytime.",
				composer = composer,
				changed = 3504,
				changed1 = 1
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
