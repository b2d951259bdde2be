/*
 * Renders a ShippingOptionRow for plain express shipping with the seven-dollar-extra subtitle,
 * leaving modifier and selection label null. Its flags, 3504 and 1, match the sibling rows.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import functions.ComposableFunction2

object CartShippingOptionsExpressPlainLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			CartShippingComposables.ShippingOptionRow(
				modifier = null,
				selectionLabel = null,
				mainText = "Express Shipping",
				subText = "Get it faster for just $7 extra",
				composer = composer,
				changed = 3504,
				changed1 = 1
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
