package com.melnolor.auth.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R

/**
 * This object represents the content of the send email button row.
 * It composes a text with the "send email" string resource.
 */
internal object SendEmailButtonRowLambda : Function2<Composer, Int, Unit> {
    /**
     * Composes the "send email" text.
     * @param composer The [Composer] instance used for rendering.
     * @param changed The flags used to track recomposition.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Runs as a composable lambda; skipping is left to the runtime.
        val body: @Composable () -> Unit = {
            // The text is read from R.string.button_send_email; every other Text argument keeps its default.
            Text(stringResource(R.string.button_send_email))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
