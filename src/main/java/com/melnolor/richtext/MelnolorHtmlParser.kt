/*
 * Converts a fragment of HTML-like markup into an AnnotatedString, along with inline image content
 * and flags for links and theme colors. parseHtml pulls XML events and hands start tags, text and
 * end tags to their handlers. Those handlers push styles and annotations onto a shared builder and
 * record one OpenedTag per element on a stack, keeping a count of pushes so that the matching end
 * tag pops exactly that many. All mutable state lives in HtmlParseState, whose canUpdate blocks
 * output while any open element forbids contents. Images are found by matching ImageName entries
 * and are registered under a random id with a size from resizeImageKeepingRatio.
 */
package com.melnolor.richtext

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.ArrayMap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.melnolor.common.errors.Errors
import java.io.StringReader
import java.util.UUID
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber

/**
 * Supports parsing from HTML to [AnnotatedString] including style element and some custom elements
 */
object MelnolorHtmlParser {

    /**
     * @property text the text parsed from the HTML
     * @property inlineContent used mainly for referring to images in Composables
     * @property hasURLs true if the text contains clickable URLs
     * @property hasThemeColors true if the text contains theme-aware styling (i.e. theme-aware colors)
     */
    data class ParseResult(
        val text: AnnotatedString,
        val inlineContent: Map<String, InlineTextContent>,
        val hasURLs: Boolean,
        val hasThemeColors: Boolean,
    )

    /**
     * Any exception thrown while parsing is recorded rather than rethrown, so the caller still
     * gets whatever was built before the failure, with every pending style closed by the loop
     * below.
     */
    fun parseHtml(context: Context, html: String): ParseResult {
        val state = HtmlParseState(context)

        try {
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = false
            factory.isValidating = false
            val pp = factory.newPullParser()
            // Wrapping the input gives the parser a single root, so bare text or several top-level
            // elements still parse; body itself goes to the generic branch with zero pushes.
            pp.setInput(StringReader("<body>$html</body>"))

            // The first event is START_DOCUMENT, which no branch handles, so the loop simply
            // advances past it.
            while (pp.eventType != XmlPullParser.END_DOCUMENT) {
                when (pp.eventType) {
                    XmlPullParser.START_TAG -> {
                        handleXMLStartTag(pp, state)
                    }

                    XmlPullParser.TEXT -> {
                        handleXMLText(state, pp)
                    }

                    XmlPullParser.END_TAG -> {
                        handleXMLEndTag(pp, state)
                    }
                }
                pp.next()
            }
        } catch (e: Exception) {
            Errors._recordError(e)
        }

        // pop all remaining tags
        while (state.openedTags.isNotEmpty()) {
            // Tags left open by an early failure or missing end tags are unwound here, popping
            // each entry's recorded count so the builder holds no unclosed pushes when converted.
            val numPushed = state.openedTags.removeLast().numPushed
            repeat(numPushed) {
                state.sb.pop()
            }
        }

        return ParseResult(state.sb.toAnnotatedString(), state.contentMap, state.hasURL, state.hasThemeColors)
    }

    private fun handleXMLEndTag(pp: XmlPullParser, state: HtmlParseState) {
        val closingTagName = pp.name
        // The top entry is removed whatever the closing name is; a mismatch is only logged, so
        // nesting stays stack-ordered even for malformed input. An empty stack gives null and pops
        // nothing.
        val openedTag = state.openedTags.removeLastOrNull()

        if (closingTagName != openedTag?.name) {
            Timber.w("Unexpected ending tag of $closingTagName, expecting: ${openedTag?.name}")
        }

        val numPushed = openedTag?.numPushed ?: 0
        repeat(numPushed) {
            state.sb.pop()
        }
    }

    /**
     * opens new scope based on tag, then applies the element's class and style attributes
     */
    private fun handleXMLStartTag(pp: XmlPullParser, state: HtmlParseState) {
        // Every branch adds exactly one OpenedTag, which the class and style handlers below rely
        // on when they bump openedTags.last().
        when (pp.name) {
            "i" -> {
                parseStyleElement(pp, state, SpanStyle(fontStyle = FontStyle.Italic))
            }

            "strong", "b" -> {
                parseStyleElement(pp, state, SpanStyle(fontWeight = FontWeight.Bold))
            }

            "p" -> {
                parseParagraphElement(pp, state)
            }

            "del" -> {
                parseStyleElement(pp, state, SpanStyle(textDecoration = TextDecoration.LineThrough))
            }

            "u" -> {
                parseStyleElement(pp, state, SpanStyle(textDecoration = TextDecoration.Underline))
            }

            "a" -> {
                parseLinkElement(pp, state)
            }

            "br" -> {
                parseNewlineElement(pp, state)
            }

            "img" -> {
                parseImageElement(pp, state)
            }

            else -> {
                parseGenericInlineElement(pp, state)
            }
        }

        // Class runs before style: if the class turns out to be an image, it disables contents,
        // canUpdate becomes false and the style attribute is skipped for that element.
        parseElementClass(pp, state)
        parseElementStyle(pp, state)
    }

    /**
     * appends text if in a valid scope
     */
    private fun handleXMLText(
        state: HtmlParseState,
        pp: XmlPullParser
    ) {
        if (state.canUpdate) {
            // trim with an empty char set removes no characters, so the text, whitespace included,
            // is appended unchanged.
            state.sb.append(pp.text.trim(*charArrayOf()))
        }
    }

    private fun parseNewlineElement(parser: XmlPullParser, state: HtmlParseState) {
        if (state.canUpdate) {
            // br adds a newline only; it pushes nothing, so its entry records zero pushes.
            state.sb.append("\n")
        }

        // the self-closing element still gets an end tag, which pops this entry
        state.openedTags.add(OpenedTag(parser.name, 0))
    }

    @OptIn(ExperimentalTextApi::class)
    private fun parseLinkElement(
        parser: XmlPullParser,
        state: HtmlParseState,
    ) {
        // Only an element with href becomes a URL annotation; without it the tag is still recorded
        // with zero pushes so its end tag stays balanced.
        parser.getAttributeValue(null, "href")?.let { href ->
            var pushed = 0

            if (state.canUpdate) {
                state.hasURL = true
                state.sb.pushUrlAnnotation(UrlAnnotation(url = href))
                pushed++
            }

            // The entry is recorded even when canUpdate is false, with zero pushes, so the end tag
            // pops nothing.
            state.openedTags.add(OpenedTag(parser.name, pushed))
        } ?: run {
            Timber.d("Link element without href isn't valid")
            state.openedTags.add(OpenedTag(parser.name, 0))
        }
    }

    /**
     * Shared by i, b/strong, del and u: one push when output is allowed, otherwise none, with the
     * count stored on the element's entry.
     */
    private fun parseStyleElement(parser: XmlPullParser, state: HtmlParseState, asStyle: SpanStyle) {
        var pushed = 0

        if (state.canUpdate) {
            state.sb.pushStyle(asStyle)
            pushed++
        }

        state.openedTags.add(OpenedTag(parser.name, pushed))
    }

    private fun parseParagraphElement(parser: XmlPullParser, state: HtmlParseState) {
        var pushed = 0

        if (state.canUpdate) {
            state.sb.pushStyle(ParagraphStyle())
            pushed++
        }

        state.openedTags.add(OpenedTag(parser.name, pushed))
    }

    /**
     * Unknown tags are transparent: they record an entry so the end tag matches, but push nothing,
     * leaving text inside them unstyled by the tag itself.
     */
    private fun parseGenericInlineElement(parser: XmlPullParser, state: HtmlParseState) {
        state.openedTags.add(OpenedTag(parser.name, 0))
    }

    private fun parseElementClass(parser: XmlPullParser, state: HtmlParseState) {
        if (!state.canUpdate) {
            return
        }

        val cssClass: String? = parser.getAttributeValue(null, "class")

        cssClass?.let {
            if (it.isBlank()) {
                return
            }

            if (it == "strike") {
                // "strike" class means strikethrough
                state.sb.pushStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
                // Counted on the element's own entry so its end tag also pops this extra style.
                state.openedTags.last().numPushed++

                return
            }

            // With only the class given, a matching image is appended inline at the element's
            // start; the element's own text is then suppressed.
            if (processHTMLImage(null, null, it, null, null, state)) {
                // this element is really just here for the image, make sure we
                // don't add any contents to it
                state.openedTags.last().allowContents = false
            } else {
                Timber.w("Unknown css class name $it")
            }
        }
    }

    private fun parseElementStyle(parser: XmlPullParser, state: HtmlParseState) {
        if (!state.canUpdate) {
            return
        }

        val cssStyle: String? = parser.getAttributeValue(null, "style")

        cssStyle?.let {
            if (it.isBlank()) {
                return
            }

            // style built up from the supported properties
            var replacementStyle = SpanStyle()

            // For "font-weight: bold;color:x;" this yields the pairs [font-weight, bold] and
            // [color, x]; the empty piece after the last ';' and anything like "a:b:c" are dropped
            // because they do not split into exactly two parts.
            val cssPropertyPairs = it.splitToSequence(';')
                .map { pair ->
                    pair.split(':')
                }
                .filter { pair ->  // remove unexpected property pairs
                    pair.size == 2
                }

            for (cssPropertyPair in cssPropertyPairs) {
                val property = cssPropertyPair[0].trim()
                val value = cssPropertyPair[1].trim()

                when (property) {
                    "font-weight" -> {
                        replacementStyle = replacementStyle.copyWithCSSFontWeight(value)
                    }

                    "color" -> {
                        // A recognised theme color becomes a string annotation rather than a
                        // concrete color, so the renderer can resolve it against the current
                        // theme; it is pushed before the span style and counted separately.
                        ThemeColor.fromHtmlName(value)?.let { themeColor ->
                            state.sb.pushStringAnnotation("com.melnolor.html.color", themeColor.name)
                            state.hasThemeColors = true

                            state.openedTags.last().numPushed++
                        } ?: run {
                            Timber.i("Unsupported color: $value")
                        }
                    }

                    "font-style" -> {
                        replacementStyle = replacementStyle.copyWithCSSFontStyle(value)
                    }

                    else -> {
                        Timber.i("Unsupported style property: ${cssPropertyPair[0]}")
                    }
                }
            }

            // Pushed even when no property was supported, as an empty SpanStyle, so a non-blank
            // style attribute always adds at least one push to the element's count.
            state.sb.pushStyle(replacementStyle)
            state.openedTags.last().numPushed++
        }
    }

    private fun parseImageElement(parser: XmlPullParser, state: HtmlParseState) {
        if (state.canUpdate) {
            // Missing alt or src become "" and non-numeric width or height become null, which
            // leaves that dimension to the intrinsic size.
            val altText: String = parser.getAttributeValue(null, "alt") ?: ""
            val url: String = parser.getAttributeValue(null, "src") ?: ""
            val width = parser.getAttributeValue(null, "width")?.toFloatOrNull()
            val height = parser.getAttributeValue(null, "height")?.toFloatOrNull()

            processHTMLImage(
                altText,
                url,
                null,
                widthHint = width,
                heightHint = height,
                state
            )
        }

        // image elements never allow contents
        state.openedTags.add(OpenedTag(parser.name, 0, false))
    }

    private fun processHTMLImage(
        altName: String?,
        srcUrl: String?,
        cssClass: String?,
        widthHint: Float?,
        heightHint: Float?,
        state: HtmlParseState
    ): Boolean {
        // The first entry in declaration order wins if it matches on any one of alt, url or a
        // non-null css class.
        val matchedImage = ImageName.values().find {
            it.alt == altName
                    || it.url == srcUrl
                    || (it.cssClass != null && it.cssClass == cssClass)
        }

        if (matchedImage != null) {
            // A fresh random id per occurrence keeps two copies of the same image from sharing one
            // contentMap entry.
            val inlineContentId = UUID.randomUUID().toString()

            state.sb.appendInlineContent(inlineContentId)

            // A null drawable throws here, which ends parsing through parseHtml's catch.
            val painter = AppCompatResources.getDrawable(state.context, matchedImage.res)!!

            // Intrinsic sizes are in pixels; dividing by density gives dp, e.g. 48 px at density
            // 2.0 is 24 dp.
            val density = state.context.resources.displayMetrics.density // used to convert px to dp

            val resizedWidthHeight = resizeImageKeepingRatio(
                widthHint,
                heightHint,
                painter.intrinsicWidth / density,
                painter.intrinsicHeight / density
            )

            // The dp figures are used as sp units, so the placeholder follows text scaling.
            state.contentMap[inlineContentId] =
                InlineTextContent(
                    Placeholder(
                        width = resizedWidthHeight[0].sp,
                        height = resizedWidthHeight[1].sp,
                        placeholderVerticalAlign = matchedImage.verticalAlign
                    ),
                ) {
                    // This lambda runs at composition, where the resource is loaded again by id
                    // and the tint function is called then, so it can read theme values.
                    Image(
                        painter = painterResource(id = matchedImage.res),
                        contentDescription = stringResource(matchedImage.contentDescription),
                        modifier = Modifier.fillMaxSize(),
                        colorFilter = matchedImage.tint?.let { ColorFilter.tint(it()) }
                    )
                }

            return true
        }
        return false
    }

    /**
     * @param desiredWidthDp optional hint at the desired width
     * @param desiredHeightDp optional hint at the desired height
     * @param intrinsicWidthDp width of image in dp
     * @param intrinsicHeightDp height of image in dp
     * @return resized width and height preserving the actual image ratio
     */
    private fun resizeImageKeepingRatio(
        desiredWidthDp: Float?,
        desiredHeightDp: Float?,
        intrinsicWidthDp: Float,
        intrinsicHeightDp: Float
    ): Array<Float> {
        // With only one hint the ratio is kept: hint width 48 with an intrinsic 24 x 12 gives 48 x
        // 24. A zero intrinsic dimension skips that branch, avoiding division by zero.
        var retWidthDp = intrinsicWidthDp
        var retHeightDp = intrinsicHeightDp

        if (desiredWidthDp != null && desiredHeightDp != null) {
            // just honour both desired values, we're not interested in preserving ratio
            retWidthDp = desiredWidthDp
            retHeightDp = desiredHeightDp
        } else if (desiredWidthDp != null && intrinsicWidthDp > 0) {
            retHeightDp = desiredWidthDp * intrinsicHeightDp / intrinsicWidthDp
            retWidthDp = desiredWidthDp
        } else if (desiredHeightDp != null && intrinsicHeightDp > 0) {
            retWidthDp = desiredHeightDp * intrinsicWidthDp / intrinsicHeightDp
            retHeightDp = desiredHeightDp
        }

        return arrayOf(retWidthDp, retHeightDp)
    }

    /**
     * Named weights map directly; any other value is tried as an integer, e.g. "600" gives
     * FontWeight(600). FontWeight rejects values outside 1..1000, and that exception reaches
     * parseHtml's catch. Anything else leaves the style unchanged.
     */
    private fun SpanStyle.copyWithCSSFontWeight(value: String): SpanStyle {
        return when (value) {
            "semibold" -> {
                this.copy(fontWeight = FontWeight.SemiBold)
            }

            "bold" -> {
                this.copy(fontWeight = FontWeight.Bold)
            }

            "medium" -> {
                this.copy(fontWeight = FontWeight.Medium)
            }

            else -> {
                value.toIntOrNull()?.let {
                    // try to see if it's a number
                    this.copy(fontWeight = FontWeight(it))
                } ?: run {
                    Timber.i("Unsupported font-weight: $value")
                    this
                }
            }
        }
    }

    private fun SpanStyle.copyWithCSSFontStyle(value: String): SpanStyle {
        // Only "italic" is supported; every other value, "normal" included, keeps the current
        // style.
        return if (value == "italic") {
            this.copy(fontStyle = FontStyle.Italic)
        } else {
            Timber.i("Unsupported font-style: $value")
            this
        }
    }

    // this is "mutable state" holder used for parsing, makes the functions easier to read
    private class HtmlParseState(
        val context: Context,
        val sb: AnnotatedString.Builder = AnnotatedString.Builder(),
        val contentMap: MutableMap<String, InlineTextContent> = ArrayMap(),
        var hasURL: Boolean = false,
        var hasThemeColors: Boolean = false,
        val openedTags: ArrayDeque<OpenedTag> = ArrayDeque(),
    ) {
        // do not want to allow content if we're in a scope that shouldn't have it, i.e. just local styling
        // like if we're dealing with a "span" that has a cssClass of an image (for local styling of the image)
        val canUpdate: Boolean
            get() = openedTags.all {
                // All of an empty stack is true, so output is allowed at the top level.
                it.allowContents
            }
    }

    /**
     * numPushed is how many builder pushes this element's end tag must pop, and class and style
     * handling may raise it after creation. allowContents false blocks output for nested content.
     */
    private class OpenedTag(
        val name: String,
        var numPushed: Int,
        var allowContents: Boolean = true
    )
}
