/*
 * Holds a parse's styled text, its inline content by key, and flags for whether URLs or theme
 * colors appeared.
 */
package com.melnolor.richtext

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString

data class ParseResult(
    val text: AnnotatedString,
    val inlineContent: Map<String, InlineTextContent>,
    val hasURLs: Boolean,
    val hasThemeColors: Boolean,
)
