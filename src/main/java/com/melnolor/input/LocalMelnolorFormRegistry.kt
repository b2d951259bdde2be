package com.melnolor.input

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Provides access to the nearest [MelnolorFormRegistry].
 *
 * ### Example use
 *
 * ```kt
 * val registry: MelnolorFormRegistry? = LocalMelnolorFormRegistry.current
 * ```
 */
val LocalMelnolorFormRegistry: ProvidableCompositionLocal<MelnolorFormRegistry?> = compositionLocalOf<MelnolorFormRegistry?> { null }
