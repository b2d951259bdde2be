/*
 * Renders an HTML-like string as Compose text. MelnolorHtmlParser.parseHtml first turns the string
 * into an AnnotatedString, along with flags and inline content. applyComposeContext then adds
 * styles that depend on the theme to link and color annotations. Finally, MelnolorRichText picks
 * either a plain Text or one whose pointer handler opens the tapped URL. Parsing is remembered per
 * context and html, but the theme styling runs on every composition because it reads
 * MaterialTheme. The tap handler reads the layout that onTextLayout stores in shared state.
 */
package com.melnolor.richtext

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.themes.colorSchemeExt
import kotlin.math.abs

@OptIn(ExperimentalTextApi::class)
@Composable
private fun applyComposeContext(string: AnnotatedString): AnnotatedString {
    // Both checks scan the whole string, from 0 to length.
    val hasURLs = string.getUrlAnnotations(0, string.length).isNotEmpty()
    val hasColors = string.getStringAnnotations("com.melnolor.html.color", 0, string.length).isNotEmpty()
    if (!hasURLs && !hasColors) return string

    // Building from the existing string keeps its spans and annotations, so the new styles are
    // layered on top of them.
    val builder = AnnotatedString.Builder(string)

    if (hasURLs) {
        val linkStyle = SpanStyle(
            color = MaterialTheme.colorScheme.secondary,
            textDecoration = TextDecoration.Underline,
        )
        // Every URL range gets the same underlined secondary style, whatever its target.
        string.getUrlAnnotations(0, string.length).forEach { range ->
            builder.addStyle(style = linkStyle, start = range.start, end = range.end)
        }
    }

    if (hasColors) {
        string.getStringAnnotations("com.melnolor.html.color", 0, string.length).forEach { range ->
            val color = when (ThemeColor.valueOf(range.item)) {
                ThemeColor.Primary -> MaterialTheme.colorScheme.primary
                ThemeColor.Secondary -> MaterialTheme.colorScheme.secondary
                ThemeColor.OnSurfaceVariant -> MaterialTheme.colorScheme.onSurfaceVariant
                // This one color comes from the extended scheme, not the Material colorScheme.
                ThemeColor.OnSurfaceDisabled -> MaterialTheme.colorSchemeExt.onSurfaceDisabled
                ThemeColor.Error -> MaterialTheme.colorScheme.error
            }
            builder.addStyle(style = SpanStyle(color = color), start = range.start, end = range.end)
        }
    }

    return builder.toAnnotatedString()
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun MelnolorRichText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    uriHandler: UriHandler? = LocalUriHandler.current,
    textAlign: TextAlign? = null,
) {
    val context = LocalContext.current
    // Keyed on context and html, so parsing reruns only when one of them changes.
    val result = remember(context, html) { MelnolorHtmlParser.parseHtml(context, html) }
    // These flags come from the parser's result, not from the annotation scan inside
    // applyComposeContext.
    val text = if (!result.hasURLs && !result.hasThemeColors) result.text
               else applyComposeContext(result.text)

    // Tap handling is set up only when URLs exist and a handler is supplied. Passing null for
    // uriHandler renders the text without it.
    if (result.hasURLs && uriHandler != null) {
        // Holds the last layout that onTextLayout reported. It stays null until the first layout
        // pass.
        var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
        Text(
            text = text,
            modifier = modifier.pointerInput(text, uriHandler, layout) {
                awaitEachGesture {
                    // With requireUnconsumed set to false, a down that another modifier has
                    // already consumed still starts the lookup.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    // A touch that arrives before any layout exists is ignored.
                    val l = layout ?: return@awaitEachGesture
                    val offset = l.getOffsetForPosition(down.position)
                    // Maps the touch position to a character offset and takes the first URL
                    // annotation there. If there is none, the gesture ends without consuming
                    // anything, so other handlers still receive it.
                    val url = text.getUrlAnnotations(offset, offset).firstOrNull()?.item?.url
                        ?: return@awaitEachGesture

                    // Consumed only after a link is hit, so touches on plain text pass through.
                    down.consume()
                    val up = waitForUpOrCancellation()
                    // A null result means the gesture was cancelled, and no URL is opened.
                    if (up != null) {
                        up.consume()
                        // Only treat it as a tap when the pointer stayed within touch slop
                        if (abs(up.position.x - down.position.x) <= viewConfiguration.touchSlop &&
                            abs(up.position.y - down.position.y) <= viewConfiguration.touchSlop
                        ) {
                            uriHandler.openUri(url)
                        }
                    }
                }
            },
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textDecoration = textDecoration,
            textAlign = textAlign,
            inlineContent = result.inlineContent,
            onTextLayout = { layout = it },
            style = style,
        )
    } else {
        // This branch has no pointer input and no onTextLayout, because nothing here needs the
        // layout.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textDecoration = textDecoration,
            textAlign = textAlign,
            inlineContent = result.inlineContent,
            style = style,
        )
    }
}

/**
 * Shows the component in both light and dark themes, with one sample each for tags, colors,
 * entities, attributes, lists, nesting and markdown-style input.
 */
@PreviewLightDark
@Composable
private fun MelnolorRichTextPreview() {
    PreviewWrapper {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Test new tags: b, em, small, mark
            MelnolorRichText(
                "<b>Bold</b> <em>Em</em> <small>Small</small> <mark>Highlighted</mark><br>" +
                "Multi-line<br>Line 2<br>Line 3"
            )
            Spacer(Modifier.height(16.dp))

            // Test theme-aware colors
            MelnolorRichText(
                "<font color=\"primary\">Primary</font> " +
                "<span style=\"color: secondary\">Secondary</span> " +
                "<p style=\"font-size: 12px\">Disabled</p>"
            )
            Spacer(Modifier.height(16.dp))

            // Test HTML entities
            MelnolorRichText("&lt;tag&gt; &amp; &quot;quotes&quot;")
            Spacer(Modifier.height(16.dp))

            // Test other attributes
            MelnolorRichText("<font size=\"32px\">Size 32</font> vs Default " +
                "<font face=\"monospace\">Monospace</font> vs Default")
            Spacer(Modifier.height(16.dp))

            // Test ol and ul with <br> separator
            MelnolorRichText("<ol><style>li { color: primary; }</style><li>First</li><br><li>Second</li><br></ol><ul><li>Square</li><br><li>Another</li><br></ul>")
            Spacer(Modifier.height(16.dp))

            // Test mixed nested formatting
            MelnolorRichText("<p>Text with <b>bold <i>and italic</i></b> inside</p>")
            Spacer(Modifier.height(16.dp))

            // Test treat as markdown
            val markdown = """
                # Heading 1
                ## Heading 2
                ### Heading 3
                #### Heading 4
                ##### Heading 5
                ###### Heading 6
                
                Text with **bold** and *italic* and ${'$'}e=mc^2${'$'}.
                
                - Bullet point
                - Another bullet point

                1. Number point
                1. Another number point
                
                ${'$'}${'$'}
                \frac{a}{b}
                ${'$'}${'$'}
            """
            // The triple-quoted literal is passed as it is, without trimIndent, so every line
            // keeps its leading indentation when handed to the parser.
            MelnolorRichText(markdown)
        }
    }
}
