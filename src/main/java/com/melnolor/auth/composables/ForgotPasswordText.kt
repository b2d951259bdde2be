/*
 * Shows the localized forgot-password label as tappable text in the secondary title-small style,
 * and passes each tap to the caller's onClick.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.melnolor.R
import com.melnolor.compose.textstyle.secondary

@Composable
fun ForgotPasswordText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Text(
        text = stringResource(R.string.forgot_password),
        modifier = modifier.clickable { onClick() },
        style = MaterialTheme.typography.titleSmall.secondary()
    )
}
