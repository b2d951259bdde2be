/*
 * Renders PostcodeShipping with fixed state for postcode 3040: a default price, a selected price,
 * one selected free option and empty click handlers, so both the selection and learn-more clicks
 * do nothing.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import functions.ComposableFunction2

object CartPostcodeShippingOptionLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			// Strings such as "$15.99" are literal text, because a Kotlin template needs an
			// identifier or braces after $, and a digit starts neither.
			CartShippingComposables.PostcodeShipping(
				PostcodeShippingUiState(
					postcode = "3040",
					onSelectionClick = CartPostcodeEmptySelectionAction,
					defaultPrice = "$15.99",
					selectedPrice = "Free with First",
					selectionLabel = "Error",
					selectedOption = CartShippingOptionItem(
						id = "1",
						titleHtml = "FREE Shipping with FIRST",
						subtitleHtml = "FREE 14 day trial. Ongoing $59 / year. Cancel anytime.",
						selected = true
					),
					onLearnMoreClick = CartPostcodeEmptyLearnMoreAction
				), composer, 0
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
