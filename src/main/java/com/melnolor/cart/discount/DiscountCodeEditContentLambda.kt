/*
 * Renders DiscountCodeEdit with a null first argument and the two empty callbacks, so the editor
 * is shown but every action and every typed text is ignored.
 */
package com.melnolor.cart.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import functions.ComposableFunction2

object DiscountCodeEditContentLambda : ComposableFunction2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		if (changed and 0b1011 != 0b0010 || !(composer as ComposerImpl).E()) {
			DiscountCodeEditor.DiscountCodeEdit(
				null,
				DiscountCodeEditNoOpAction,
				DiscountCodeEditIgnoreTextLambda,
				composer,
				438,
				0
			)
		} else {
			(composer as ComposerImpl).Y()
		}
	}
}
