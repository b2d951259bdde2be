/*
 * Draws a full-screen overlay that swallows every tap and shows a centered circular progress
 * spinner, on the theme surface color or on a transparent background. The two previews render each
 * variant.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.compose.themes.colorSchemeExt

private const val LOADING_INDICATOR_TAG = "loading_indicator"

@Composable
fun FullScreenLoadingIndicator(
    modifier: Modifier = Modifier,
    isTransparent: Boolean = false,
) {
    // Transparent mode lets the screen underneath show through while input is still blocked;
    // otherwise the opaque surface color hides it.
    val backgroundColor: Color =
        if (isTransparent) MaterialTheme.colorSchemeExt.transparentBackground
        else MaterialTheme.colorScheme.surface
    // Remembered so the same interaction source survives recomposition; with a null indication,
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier comes first, so any size or padding it sets limits the area that gets
    // the fill, click blocking and background.
    Box(
        modifier =
            modifier
                .then(
                    Modifier.fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) {
                            // Make sure to consume all events
                        }
                        .background(backgroundColor)
                )
    ) {
        // requiredSize keeps the spinner at 40dp whatever constraints the Box passes; the tag lets
        // UI tests find it.
        CircularProgressIndicator(
            modifier =
                Modifier.requiredSize(40.dp).align(Alignment.Center).testTag(LOADING_INDICATOR_TAG)
        )
    }
}

@Preview
@Composable
private fun PreviewFullScreenLoadingIndicator() {
    AppTheme { FullScreenLoadingIndicator(Modifier) }
}

@Preview
@Composable
private fun PreviewTransparentFullScreenLoadingIndicator() {
    AppTheme { FullScreenLoadingIndicator(Modifier, isTransparent = true) }
}
