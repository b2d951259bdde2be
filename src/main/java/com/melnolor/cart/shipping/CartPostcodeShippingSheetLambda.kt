/*
 * Renders ShippingOptionsList with four fixed options, the title for postcode 3040, the learn-more
 * shipping string as subtitle, and empty handlers for postcode edits and dismissal. Only the first
 * option is marked free and only the third has a null subtitle, so the list shows both flag values
 * and a missing subtitle.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.reflect.full.a

object CartPostcodeShippingSheetLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			// The ids "1" to "4" are distinct. The flags value 27696 is fixed rather than derived
			// from this body's own changed argument.
			CartShippingComposables.ShippingOptionsList(
				shippingOptions = listOf(
					CartShippingOptionItem(
						id = "1",
						title = "FREE Shipping with FIRST",
						subtitle = "FREE 14 day trial. Ongoing $59 / year. Cancel anytime.",
						isFree = true
					),
					CartShippingOptionItem(
						id = "2",
						title = "$7 Express Shipping with FIRST",
						subtitle = "FREE 14 day trial. Ongoing $59 / year. Cancel anytime.",
						isFree = false
					),
					CartShippingOptionItem(
						id = "3",
						title = "$15.99 Shipping",
						subtitle = null,
						isFree = false
					),
					CartShippingOptionItem(
						id = "4",
						title = "$22.99 Express Shipping",
						subtitle = "Get it faster for just $7 extra",
						isFree = false
					)
				),
				title = "Deliver to 3040",
				subtitle = a.c0(R.string.cart_learn_more_shipping, composer),
				onPostcodeChange = CartPostcodeTextChangeLambda,
				onDismiss = CartPostcodeDismissEmptyAction,
				composer = composer,
				changed = 27696
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
