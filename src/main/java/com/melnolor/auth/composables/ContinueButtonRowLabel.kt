/*
 * Renders the continue button label by invoking a @Composable lambda, which shows Text with the
 * continue_button string, through its (Composer, Int) form.
 */
package com.melnolor.auth.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal class ContinueButtonRowLabel : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Runs as a composable lambda; skipping is left to the runtime.
        val body: @Composable () -> Unit = {
            Text(stringResource(R.string.continue_button))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    companion object {
        @JvmField
        val INSTANCE = ContinueButtonRowLabel()
    }
}
