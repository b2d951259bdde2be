/*
 * Singleton two-argument Compose lambda for the email update screen's top bar. When composition
 * cannot be skipped, it builds a TopAppBar whose title comes from
 * R.string.update_email_screen_title and whose colors come from LocalTopAppBarColors. Otherwise it
 * skips to the end of its group.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.melnolor.R
import com.melnolor.compose.LocalTopAppBarColors
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle
import kotlin.jvm.internal.Lambda

internal object EmailEditScreenLambda1: Lambda<Unit>(2), (Composer, Int) -> Unit {
	/**
	 * The opt-in is required because Composer.consume, used below to read LocalTopAppBarColors, is
	 * marked as internal Compose API.
	 */
	@OptIn(InternalComposeApi::class)
	override fun invoke(composer: Composer, i: Int) {
		// Skip when nothing changed and the composer allows skipping
		if (!((i and 11) == 2 && composer.skipping)) {
			// The colors are read from the composition local on each call, so whichever ancestor
			// provides LocalTopAppBarColors decides how this bar looks.
			TopAppBar(TopAppBarTitle(kotlin.reflect.full.a.c0(R.string.update_email_screen_title, composer)), null, composer.consume(LocalTopAppBarColors), null, null, false, null, false, 0L, null, null, composer, 197120, 0, 2010)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
