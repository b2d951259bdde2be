/*
 * Draws a round, bordered text pill that reverses its colours while pressed and calls onClick when
 * tapped. A remembered interaction source is shared with clickable so the pressed state can drive
 * both colours.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun ItemPill(text: String, style: TextStyle, onClick: () -> Unit) {

    // It must be remembered, or a new source each recomposition would lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val textBackgroundColor = if (isPressed) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }

    // Text colour is the reverse of the background: primary on surfaceVariant at rest, and
    // onPrimary on primary while pressed.
    val textColor = if (isPressed) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.primary
    }

    // The border comes before the clip and background, and clickable before padding, so the
    // padding lies inside the tap area; widthIn keeps short labels at least 52dp wide.
    Text(
        text = text,
        modifier = Modifier
            .widthIn(min = 52.dp)
            .border(
                1.dp,
                color = MaterialTheme.colorScheme.primary,
                shape = CircleShape
            )
            .clip(CircleShape)
            .background(textBackgroundColor)
            .clickable(interactionSource, indication = null) {
                onClick.invoke()
            }
            .padding(8.dp),
        color = textColor,
        textAlign = TextAlign.Center,
        style = style
    )
}
