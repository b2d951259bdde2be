/*
 * Renders the localized update label as a Material 3 text composable.
 */
package com.melnolor.account.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R

@Composable
private fun UpdateTextContent() {
    androidx.compose.material3.Text(text = stringResource(R.string.update))
}
