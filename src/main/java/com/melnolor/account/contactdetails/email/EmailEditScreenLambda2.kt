/*
 * Singleton Compose lambda for the email field's label slot. When it must recompose, it hands the
 * R.string.email text to b7_2.b; otherwise it keeps the group's earlier output.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.material3.b7_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object EmailEditScreenLambda2: Lambda<Unit>(2), (Composer, Int) -> Unit {
	/**
	 * The opt-in is needed for composer.consume, which reads the t7_2.a composition local below.
	 */
	@OptIn(InternalComposeApi::class)
	override fun invoke(composer: Composer, i: Int) {
		// Skip when nothing changed and the composer allows skipping
		if (!((i and 11) == 2 && composer.skipping)) {
			// Field l of the value consumed from t7_2.a is passed in, so this argument follows
			// whatever value an ancestor provides for that local.
			b7_2.b(kotlin.reflect.full.a.c0(R.string.email, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(t7_2.a).l, composer, 0, 0, 65534)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
