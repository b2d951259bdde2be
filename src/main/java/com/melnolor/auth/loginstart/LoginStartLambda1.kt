package com.melnolor.auth.loginstart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import kotlin.jvm.internal.Lambda

internal object LoginStartLambda1 : Lambda<Unit>(3), Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(visible: Boolean, composer: Composer, changed: Int) {
        // Runs as a composable lambda; 0 lets it recompose on every call, visible is read inside.
        val body: @Composable () -> Unit = {
            // Nothing is emitted while hidden.
            if (visible) {
                FullScreenLoadingIndicator(isTransparent = true)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
