package com.melnolor.auth.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R

/**
 * This object represents the content of the create account button row.
 * It composes a text with the "create account" string resource.
 */
internal object CreateAccountButtonRowLambda : Function2<Composer, Int, Unit> {
    /**
     * Composes the "Create Account" text.
     * @param composer The composer used for composition.
     * @param changed The flags used to track recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Runs as a composable lambda; skipping is left to the runtime.
        val body: @Composable () -> Unit = {
            // The text is read from R.string.create_account; every other Text argument keeps its default.
            Text(stringResource(R.string.create_account))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
