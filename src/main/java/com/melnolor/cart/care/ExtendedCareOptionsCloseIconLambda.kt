/*
 * Draws the close drawable with the close string as its description, tinted by a colour read from
 * the ColorScheme that the composer holds under p0_2.a.
 */
package com.melnolor.cart.care

import androidx.compose.foundation.g_2
import androidx.compose.foundation.text.v_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.melnolor.R
import functions.ComposableFunction2
import graphics.ColorFilters
import kotlin.reflect.full.a

object ExtendedCareOptionsCloseIconLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// Drawing is passed over only when the flags under mask 0b1011 equal 0b0010 and E() is
		// true. For example, changed = 2 gives 2 and 0b1011 = 2, so E() decides, while changed = 0
		// always draws.
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			g_2.c(
				v_2.U(R.drawable.ic_close, composer),
				a.c0(R.string.close, composer),
				null,
				null,
				null,
				0.0f,
				// 5 is the blend mode used for the tint
				ColorFilters.tint(5, ((composer as ComposerImpl).m(p0_2.a) as ColorScheme).j()),
				composer,
				8,
				60
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
