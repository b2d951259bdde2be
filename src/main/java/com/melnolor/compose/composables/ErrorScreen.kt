/*
 * Draws a full-screen error: the message centred both ways on the background colour, with a retry
 * button below that calls onRetryClick. The caller's modifier is applied first, then fillMaxSize
 * and the background, so a caller's padding shrinks the filled area.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.R

/**
 * Full-screen error of a screen whose content failed to load: the message, centred, and a retry
 * button (the layout of ComposableWidgets.ErrorMessage, with retry instead of dismiss).
 */
@Composable
fun ErrorScreen(
    message: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Horizontal padding keeps long messages off the screen edges, and TextAlign.Center
        // centres each wrapped line.
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Only the action is passed in; the button's label is always the retry string.
        Button(onClick = onRetryClick, modifier = Modifier.padding(top = 8.dp)) {
            Text(text = stringResource(R.string.retry), style = MaterialTheme.typography.labelLarge)
        }
    }
}
