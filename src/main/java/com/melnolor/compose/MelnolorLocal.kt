/*
 * Composition locals that pass a navigation manager and a tablet flag to composables, plus a
 * wrapper that provides all of them from one NavigationManager and also installs it as the
 * LocalUriHandler, so URI handling inside the content goes through that manager.
 */
package com.melnolor.compose

import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalUriHandler

import com.melnolor.NavigationManager

@SuppressLint("CompositionLocalNaming")
val LocalNavigationManager: ProvidableCompositionLocal<NavigationManager> = compositionLocalOf<NavigationManager> { error("No navigation manager provided!") }

@SuppressLint("CompositionLocalNaming")
val LocalOptionalNavigationManager: ProvidableCompositionLocal<NavigationManager?> = compositionLocalOf<NavigationManager?> { null }

@SuppressLint("CompositionLocalNaming")
val LocalIsTablet: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

@Composable
fun MelnolorLocal(navigationManager: NavigationManager, content: @Composable () -> Unit) {
	val configuration = LocalConfiguration.current
	CompositionLocalProvider(
		LocalNavigationManager provides navigationManager,
		LocalOptionalNavigationManager provides navigationManager,
		LocalIsTablet provides (configuration.screenWidthDp > 600),
		LocalUriHandler provides navigationManager,
	) {
		content()
	}
}
