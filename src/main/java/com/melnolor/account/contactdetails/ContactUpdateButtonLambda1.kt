/*
 * Singleton Compose content lambda for an update button: it holds no state, and when the composer
 * cannot skip it passes the resolved R.string.update text to b7_2.b.
 */
package com.melnolor.account.contactdetails

import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object ContactUpdateButtonLambda1: Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, i: Int) {
		// Skip when nothing changed and the composer allows skipping
		if (!((i and 11) == 2 && composer.skipping)) {
			b7_2.b(kotlin.reflect.full.a.c0(R.string.update, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
		} else {
			// skipToGroupEnd keeps what the previous composition of this group produced, so the
			// label stays on screen without being rebuilt.
			composer.skipToGroupEnd()
		}
	}
}
