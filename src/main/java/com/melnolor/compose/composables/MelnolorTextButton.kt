/*
 * Renders a themed Material 3 text button whose colour and underline both follow a
 * MelnolorTextButtonType, plus two previews. The type is mapped twice, once to ButtonDefaults
 * colours and once to a text decoration, and the caller's style is applied to the inner Text.
 */
package com.melnolor.compose.composables

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Branded text button.
 *
 * @param type [MelnolorTextButtonType.Secondary] (secondary colour, underlined, default) or
 *             [MelnolorTextButtonType.Primary] (default text button colours).
 */
@Composable
fun MelnolorTextButton(
    modifier: Modifier = Modifier,
    type: MelnolorTextButtonType = MelnolorTextButtonType.Secondary,
    onClick: () -> Unit,
    text: String,
    style: TextStyle = MaterialTheme.typography.titleMedium,
) {
    // Both when blocks are expressions, so the compiler forces every type to be handled, and a new
    // type must be added to each.
    val colors = when (type) {
        MelnolorTextButtonType.Primary -> ButtonDefaults.textButtonColors()
        // SecondaryUnderlined takes the same branch as Secondary here and below, so the two render
        // identically in colour and underline.
        MelnolorTextButtonType.Secondary, MelnolorTextButtonType.SecondaryUnderlined -> ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colorScheme.secondary,
        )
    }
    val textDecoration = when (type) {
        MelnolorTextButtonType.Primary -> null
        MelnolorTextButtonType.Secondary, MelnolorTextButtonType.SecondaryUnderlined -> TextDecoration.Underline
    }
    TextButton(onClick = { onClick() }, modifier = modifier, colors = colors) {
        Text(text = text, textDecoration = textDecoration, style = style)
    }
}

/**
 * Previews the default Secondary type inside AppTheme.
 */
@Preview(showBackground = true)
@Composable
private fun MelnolorTextButtonPreview() {
    AppTheme {
        MelnolorTextButton(onClick = { }, text = "View All")
    }
}

@Preview(showBackground = true)
@Composable
private fun PrimaryMelnolorTextButtonPreview() {
    AppTheme {
        MelnolorTextButton(onClick = { }, type = MelnolorTextButtonType.Primary, text = "View All")
    }
}
