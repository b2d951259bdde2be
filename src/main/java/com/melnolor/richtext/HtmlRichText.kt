/*
 * Turns a small HTML fragment into a styled Compose AnnotatedString and shows it with Text.
 * MelnolorRichText runs an XmlPullParser over the fragment and passes start tags to
 * handleStartTag, end tags to handleEndTag, and text straight to the builder's payload. Each start
 * tag adds one RichTextEntry to tagStack that records how many payload pushes it made, and the
 * matching end tag pops that many, so pushes and pops stay balanced. Known images become
 * inline-content placeholders. After parsing, link and theme-color annotations are turned into
 * span styles from the current color scheme, and a tap handler opens link URLs.
 */
package com.melnolor.richtext

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolor.list.product.getDrawableCompat
import java.util.UUID
import logging.DebugLogHolder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import reporting.ErrorReporter
import com.melnolor.compose.composables.extendedColorScheme

/**
 * Parsing and theming are cached separately, so a theme change recolors the cached parse result
 * without parsing the HTML again.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun MelnolorRichText(
    html: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    uriHandler: UriHandler? = LocalUriHandler.current,
    textAlign: TextAlign? = null,
) {
    val context = LocalContext.current
    // Keyed on context and html only, because colors are resolved in the second remember below.
    val richText = remember(context, html) {
        RichTextBuilder(context).run {
            try {
                val factory = XmlPullParserFactory.newInstance()
                factory.setNamespaceAware(false)
                factory.isValidating = false
                val parser = factory.newPullParser()
                // Wrap in root element to handle fragments
                val wrappedHtml = "<body>$html</body>"
                // The input must be well-formed XML; an unclosed tag such as a bare br throws,
                // which the catch below absorbs, and the text built so far is kept.
                parser.setInput(wrappedHtml.reader())
                // eventType is read before next(), so the initial START_DOCUMENT event falls
                // through the when with no effect.
                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                    when (parser.eventType) {
                        XmlPullParser.START_TAG -> parser.handleStartTag(this)
                        XmlPullParser.END_TAG -> parser.handleEndTag(this)
                        XmlPullParser.TEXT -> {
                            if (canAddText) {
                                val str = parser.text
                                    // Cull leading and trailing newlines and tabs only
                                    .trim('\n', '\t')
                                // For example "\n\tHello world \n" becomes "Hello world " because
                                // spaces are kept.
                                payload.append(str)
                            }
                        }
                    }
                    parser.next()
                }
            } catch (e: Exception) {
                // A failure stops parsing but does not discard the payload; the loop below still
                // unwinds open entries.
                ErrorReporter.getInstance().recordException(e)
            }

            // close all tags
            while (tagStack.isNotEmpty()) {
                val tag = tagStack.removeLast()

                repeat(tag.stackLevelsToClosePop) {
                    payload.pop()
                }
            }

            ParseResult(payload.toAnnotatedString(), inlineContents, shouldAddTapMarker, hasCssVariables)
        }
    }

    val colorScheme = MaterialTheme.colorScheme
    val extendedColors = extendedColorScheme()

    // Keyed on the theme so link and CSS-variable colors follow colorScheme and extendedColors
    // changes.
    val annotatedString = remember(richText, colorScheme, extendedColors) {
        val source = richText.annotatedString
        if (richText.hasTaps || richText.hasCssVariables) {
            // Created lazily and shared by both passes, so the source is copied at most once and
            // returned untouched when neither pass finds annotations.
            var builder: AnnotatedString.Builder? = null

            // These ranges come from pushUrlAnnotation in the anchor branch of handleStartTag.
            val urlRanges = source.getUrlAnnotations(0, source.length)
            if (urlRanges.isNotEmpty()) {
                val linkBuilder = AnnotatedString.Builder(source)
                builder = linkBuilder
                val linkStyle = SpanStyle(color = colorScheme.secondary, textDecoration = TextDecoration.Underline)
                urlRanges.forEach { range ->
                    linkBuilder.addStyle(linkStyle, range.start, range.end)
                }
            }

            // The tag must match the string used by the "color" branch of the style parser.
            val cssVariableRemappings = source.getStringAnnotations("com.melnolor.html.color", 0, source.length)
            if (cssVariableRemappings.isNotEmpty()) {
                val colorBuilder = builder ?: AnnotatedString.Builder(source)
                builder = colorBuilder
                cssVariableRemappings.forEach { range ->
                    val themeColor = when (ThemeColor.valueOf(range.item)) {
                        ThemeColor.Primary -> colorScheme.primary
                        ThemeColor.Secondary -> colorScheme.secondary
                        ThemeColor.OnSurfaceVariant -> colorScheme.onSurfaceVariant
                        ThemeColor.OnSurfaceDisabled -> extendedColors.onSurfaceDisabled
                        ThemeColor.Error -> colorScheme.error
                    }
                    colorBuilder.addStyle(SpanStyle(color = themeColor), range.start, range.end)
                }
            }

            builder?.toAnnotatedString() ?: source
        } else {
            source
        }
    }

    // Links are still styled without a uriHandler, but they do not respond to taps.
    if (richText.hasTaps && uriHandler != null) {
        // The latest layout is held in state and set by onTextLayout; pointerInput is keyed on it
        // so the detector restarts with the current layout.
        var layoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
        Text(
            text = annotatedString,
            modifier = modifier.pointerInput(annotatedString, uriHandler, layoutResult) {
                // Taps before the first layout are ignored because layoutResult is still null.
                detectTapGestures { position ->
                    layoutResult?.let { layout ->
                        val offset = layout.getOffsetForPosition(position)
                        // A collapsed range at the tapped offset returns the links covering that
                        // character, and the first one is opened.
                        annotatedString.getUrlAnnotations(offset, offset)
                            .firstOrNull()
                            ?.let { uriHandler.openUri(it.item.url) }
                    }
                }
            },
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textDecoration = textDecoration,
            textAlign = textAlign,
            inlineContent = richText.inlineContents,
            onTextLayout = remember { { result: TextLayoutResult -> layoutResult = result } },
            style = textStyle,
        )
    } else {
        Text(
            text = annotatedString,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textDecoration = textDecoration,
            textAlign = textAlign,
            inlineContent = richText.inlineContents,
            style = textStyle,
        )
    }
}

/**
 * Every branch adds exactly one entry, so tagStack.last() after the when is this tag's entry, and
 * the class and style handling below adds its own pushes to that entry's pop count.
 */
@OptIn(ExperimentalTextApi::class)
fun XmlPullParser.handleStartTag(
    richText: RichTextBuilder
) {
    when (name) {
        "p" -> {
            // The ParagraphStyle is pushed only when text may be added, and the entry records 1 or
            // 0 pops to match.
            val preList =
                richText.canAddText.also {
                    if (it) {
                        richText.payload.pushStyle(ParagraphStyle())
                    }
                }
            richText.tagStack.addLast(RichTextEntry(name, if (preList) 1 else 0, true))
        }

        "a" -> {
            // Sets shouldAddTapMarker so the composable enables tap handling for the annotated
            // link.
            getAttributeValue(null, "href")?.let { href ->
                val insertedUrlStyle = richText.canAddText.also {
                    if (it) {
                        richText.shouldAddTapMarker = true
                        richText.payload.pushUrlAnnotation(UrlAnnotation(href))
                    }
                }
                richText.tagStack.addLast(
                    RichTextEntry(
                        name = name,
                        stackLevelsToClosePop = if (insertedUrlStyle) 1 else 0,
                        isFlowTag = true,
                    )
                )

            } ?: run {
                // Without href, nothing is pushed, but the entry is still added so the closing a
                // tag pops the right entry.
                DebugLogHolder.error("Failed to parse anchor element href")
                richText.tagStack.addLast(
                    RichTextEntry(
                        name = name,
                        stackLevelsToClosePop = 0,
                        isFlowTag = true,
                    )
                )
            }
        }

        "strong", "b" -> pushStyledTag(richText, SpanStyle(fontWeight = FontWeight.Bold))

        "del" ->
            pushStyledTag(richText, SpanStyle(textDecoration = TextDecoration.LineThrough))

        "u" ->
            pushStyledTag(richText, SpanStyle(textDecoration = TextDecoration.Underline))

        "i" ->
            pushStyledTag(richText, SpanStyle(fontStyle = FontStyle.Italic))

        "li" ->
            richText.let {
                // Only the ParagraphStyle stays open for the closing tag; the bullet span is
                // popped at once, hence a count of 1.
                val preList = it.canAddText.also {
                    if (it) {
                        richText.payload.pushStyle(ParagraphStyle())
                        // append bullet point
                        richText.payload.pushStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 8.sp,
                                baselineShift = BaselineShift(0.26f),
                            )
                        )
                        // Example: "<li>Tea</li>" yields a bold "." raised by 0.26 of the line and
                        // followed by 8sp of spacing, then "Tea", all in one paragraph.
                        richText.payload.append(".")
                        richText.payload.pop()
                    }
                }

                it.tagStack.addLast(RichTextEntry(name, if (preList) 1 else 0, true))
            }

        "br" ->
            richText.let {
                if (it.canAddText) {
                    richText.payload.append("\n")
                }
                // <br/> also produces an end tag, which pops an entry
                it.tagStack.addLast(RichTextEntry(name, 0, true))
            }

        "img" ->
            richText.let {
                // A missing alt or src becomes "", and a non-numeric width or height becomes null,
                // which leaves sizing to the drawable's intrinsic size.
                if (it.canAddText) {
                    val altValue = getAttributeValue(null, "alt") ?: ""
                    val srcValue = getAttributeValue(null, "src") ?: ""
                    val widthValue = getAttributeValue(null, "width")?.toFloatOrNull()
                    val heightValue = getAttributeValue(null, "height")?.toFloatOrNull()
                    appendInlineImage(altValue, srcValue, null, widthValue, heightValue, richText)
                }

                // Zero pops, because appendInlineImage pops its own annotation.
                it.tagStack.addLast(RichTextEntry(name, 0, false))
            }

        else ->
            richText.tagStack.addLast(
                RichTextEntry(
                    name = name,
                    stackLevelsToClosePop = 0,
                    isFlowTag = true,
                )
            )
    }

    // general handling of attributes that is not tag specific must happen after the tag has been pushed to the tagStack

    if (richText.canAddText) {
        // The whole class value is compared, so "strike" matches but "strike wide" goes to the
        // image lookup.
        getAttributeValue(null, "class")?.let { classValue ->
            if (classValue.isNotBlank()) {
                when (classValue) {
                    "strike" -> {
                        richText.payload.pushStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.LineThrough,
                            ),
                        )
                        // Counted on this tag's entry, so the strike style ends with the element.
                        richText.tagStack.last().stackLevelsToClosePop++
                    }

                    else -> {
                        // A class naming an ImageName cssClass inserts that image at the element's
                        // start.
                        if (appendInlineImage(null, null, classValue, null, null, richText)) {
                            richText.tagStack.last().isFlowTag = false
                        } else {
                            DebugLogHolder.warn("Unknown css class name $classValue")
                        }
                    }
                }
            }
        }
    }

    if (richText.canAddText) {
        getAttributeValue(null, "style")?.let { styleValue ->
            if (styleValue.isNotBlank()) {
                // Only declarations with exactly one colon and two non-blank sides survive, so a
                // value such as a URL containing ':' is dropped.
                styleValue.splitToSequence(';')
                    .map { it.split(':') }
                    .filter { it.size == 2 && it.all(CharSequence::isNotBlank) }
                    .fold(SpanStyle()) { currentStyle, declaration ->
                        val value = declaration[1].trim()
                        // Example: "font-weight: 600; margin: 0" gives SpanStyle(fontWeight =
                        // FontWeight(600)) and logs margin as unsupported.
                        val property = declaration[0].trim()

                        when (property) {
                            "color" -> {
                                ThemeColor.fromHtmlName(value)?.let {
                                    // The color is stored as an annotation naming the ThemeColor,
                                    // and the composable resolves it against the current theme.
                                    richText.payload.pushStringAnnotation(
                                        "com.melnolor.html.color",
                                        it.name,
                                    )

                                    richText.hasCssVariables = true
                                    // Counted once per recognized color, in addition to the one
                                    // count added for the folded SpanStyle.
                                    richText.tagStack.last().stackLevelsToClosePop++
                                } ?: DebugLogHolder.info("Unsupported color: $value")

                                currentStyle
                            }

                            "font-weight" -> when (value) {
                                "bold" -> currentStyle.copy(fontWeight = FontWeight.Bold)
                                "semibold" -> currentStyle.copy(fontWeight = FontWeight.SemiBold)
                                "medium" -> currentStyle.copy(fontWeight = FontWeight.Medium)
                                else ->
                                    value
                                        .toIntOrNull()
                                        ?.let { integerValue ->
                                            currentStyle.copy(fontWeight = FontWeight(integerValue))
                                        }
                                        ?: currentStyle
                                            .also { DebugLogHolder.info("Unsupported font-weight: $value") }
                            }

                            "font-style" -> when (value) {
                                "italic" -> currentStyle.copy(fontStyle = FontStyle.Italic)
                                else ->
                                    currentStyle.also { DebugLogHolder.info("Unsupported font-style") }
                            }

                            else -> {
                                // The fold pushes the resulting style even when it is empty, so
                                // its count of 1 always matches a push.
                                DebugLogHolder.info("Unsupported style property: ${declaration[0]}")
                                currentStyle
                            }
                        }
                    }.also { newStyle ->
                        richText.payload.pushStyle(newStyle)
                        richText.tagStack.last().stackLevelsToClosePop++
                    }
            }
        }
    }
}

/**
 * Returns the first ImageName in declaration order that matches on alt, on url, or on a non-null
 * cssClass.
 */
private fun associateImageName(
    altValue: String?,
    srcValue: String?,
    cssValue: String?,
) = ImageName.values()
    .find { name ->
        (altValue == name.alt) ||
            (srcValue == name.url) ||
            (name.cssClass != null && name.cssClass == cssValue)
    }

/**
 * Returns true only when an image matched, letting the class handler mark the entry as non-flow.
 */
fun appendInlineImage(
    altValue: String?,
    srcValue: String?,
    cssValue: String?,
    widthValue: Float?,
    heightValue: Float?,
    richText: RichTextBuilder
) : Boolean {
    val associatedImageName = associateImageName(altValue, srcValue, cssValue)

    return if (associatedImageName != null) {
        // A random id links this occurrence's placeholder character to its entry in
        // inlineContents.
        val inlineContentId = UUID.randomUUID().toString()
        // Same marker that Text looks up to place inline content
        richText.payload.pushStringAnnotation(
            "androidx.compose.foundation.text.inlineContent",
            inlineContentId,
        )
        // The annotated character marks where the placeholder is laid out.
        richText.payload.append("\uFFFD")
        richText.payload.pop()
        // A null drawable throws here and ends the parse at the composable's catch.
        val (imageWidth, imageHeight) = richText.context.getDrawableCompat(
            associatedImageName.res
        )!!.let { d ->
            val density = richText.context.resources.displayMetrics.density
            // Pixels are divided by density; for example, a 48x24 px drawable at density 2 gives
            // 24x12.
            d.intrinsicWidth / density to d.intrinsicHeight / density
        }.let { (intrinsicWidth, intrinsicHeight) ->
            if (widthValue != null && heightValue != null) {
                widthValue to heightValue
            } else if (widthValue != null && intrinsicWidth > 0f) {
                // Width-only keeps the aspect ratio; with width="36" the 24x12 image becomes
                // 36x18.
                widthValue to intrinsicHeight * widthValue / intrinsicWidth
            } else if (heightValue != null && intrinsicHeight > 0f) {
                intrinsicWidth * heightValue / intrinsicHeight to heightValue
            } else {
                intrinsicWidth to intrinsicHeight
            }
        }

        // Sizes are given in sp, so the placeholder scales with the text's font size.
        richText.inlineContents.put(
            inlineContentId,
            InlineTextContent(
                Placeholder(
                    width = imageWidth.sp,
                    height = imageHeight.sp,
                    placeholderVerticalAlign = associatedImageName.verticalAlign,
                ),
            ) {
                Image(
                    painter = painterResource(associatedImageName.res),
                    contentDescription = associatedImageName.alt,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        )
        true
    } else {
        false
    }
}

/**
 * Follows the same pattern as the p branch: the entry's pop count matches whether the style was
 * actually pushed.
 */
fun XmlPullParser.pushStyledTag(richText: RichTextBuilder, style: SpanStyle) {
    var insertedStyle = richText.canAddText.also {
        if (it) {
            richText.payload.pushStyle(style)
        }
    }
    richText.tagStack.addLast(
        RichTextEntry(
            name = name,
            stackLevelsToClosePop = if (insertedStyle) 1 else 0,
            isFlowTag = true,
        )
    )
}

/**
 * Pops the top entry whatever its name; a mismatch is only logged, and an empty stack pops
 * nothing.
 */
fun XmlPullParser.handleEndTag(
    richText: RichTextBuilder
) {
    val entry = richText.tagStack.takeIf { it.isNotEmpty() }?.removeLast()

    if (name != entry?.name) {
        DebugLogHolder.warn("Error in end tag handling.")
    }
    if (entry?.name == "ul") {
        // Added before the ul's own pops, so the newline carries any style its attributes pushed.
        richText.payload.append('\n')
    }
    repeat(times = entry?.stackLevelsToClosePop ?: 0) {
        richText.payload.pop()
    }
}
