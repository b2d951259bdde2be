/*
 * Renders the discount-code string resource through b7_2.b, passing null, zero or false for every
 * other styling argument, so only the text varies.
 */
package com.melnolor.cart.discount

import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.reflect.full.a

object DiscountCodeEditLabelLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// This is the same flag check as the other bodies: any value other than 0b0010 under mask
		// 0b1011 draws.
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			b7_2.b(
				a.c0(R.string.cart_discount_code, composer),
				null,
				0L,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				null,
				composer,
				0,
				0,
				131070
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
