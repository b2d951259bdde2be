/*
 * Renders one ShippingOptionRow for express shipping with FIRST and the trial subtitle. It has no
 * modifier and no selection label, and passes the fixed flags 3504 and 1 that every sibling row
 * also uses.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import functions.ComposableFunction2

object CartShippingOptionsExpressLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			CartShippingComposables.ShippingOptionRow(
				modifier = null,
				selectionLabel = null,
				mainText = "Express Shipping with FIRST",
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
