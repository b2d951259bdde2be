/*
 * Renders the dismiss label for a button row as Text showing the string from
 * stringResource(R.string.dismiss).
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.melnolor.R

internal object ErrorDialogDismissLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(Button: RowScope, composer: Composer, changed: Int) {
        val body: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dismiss)) }
        // The RowScope receiver, the composer and the change flags are forwarded unchanged into
        // the @Composable body, which is cast to a plain function type.
        @Suppress("UNCHECKED_CAST")
        (body as (RowScope, Composer, Int) -> Unit).invoke(Button, composer, changed)
    }
}
