/*
 * Singleton lambda shown inside an AnimatedVisibilityScope for the name screen. On each call it
 * passes the ic_error drawable, the R.string.error text and a Modifier from l1_2.i with 20f to
 * g_2.c.
 */
package com.melnolor.account.contactdetails.name

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object NameEditScreenLambda3: Lambda<Unit>(3), (AnimatedVisibilityScope, Composer, Int) -> Unit {
	/**
	 * The scope and i go unused, and nothing checks composer.skipping, so g_2.c runs on every
	 * invocation.
	 */
	override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
		g_2.c(v_2.U(R.drawable.ic_error, composer), kotlin.reflect.full.a.c0(R.string.error, composer), l1_2.i(Modifier, 20f), null, null, 0f, null, composer, 392, 120)
	}
}
