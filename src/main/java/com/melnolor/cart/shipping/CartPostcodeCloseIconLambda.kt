/*
 * Draws the close drawable through t2.a with the close string as its description. Its tint comes
 * from k() on the current ColorScheme, where the care close icon uses j().
 */
package com.melnolor.cart.shipping

import androidx.compose.foundation.text.v_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.p0_2
import androidx.compose.material3.t2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.melnolor.R
import functions.ComposableFunction2
import kotlin.reflect.full.a

object CartPostcodeCloseIconLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			val painter = v_2.U(R.drawable.ic_close, composer)
			// The cast assumes the value read under p0_2.a is a ColorScheme; any other type throws
			// ClassCastException.
			val tint = ((composer as ComposerImpl).m(p0_2.a) as ColorScheme).k()
			t2.a(
				painter,
				a.c0(R.string.close, composer),
				null,
				tint,
				composer,
				8,
				4
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
