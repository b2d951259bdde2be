package com.melnolor.auth.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.FullScreenLoadingIndicator

/**
 * Composable lambda that renders [FullScreenLoadingIndicator] with its default arguments.
 */
internal object AuthActivityLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs as a composable lambda; skipping is left to the runtime.
        val body: @Composable () -> Unit = {
            FullScreenLoadingIndicator()
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
