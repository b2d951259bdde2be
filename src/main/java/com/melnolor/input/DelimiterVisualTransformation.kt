package com.melnolor.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.ceil

/**
 * Visual transformation that inserts a delimiter into text after x number of characters. e.g. "AAAA AAAA AAAA AAAA"
 *
 * @property maxOrigSize The maximum size of the original text prior to applying a transformation
 * @property charsPerSegment The number of characters to apply to each set of characters before inserting a delimiter
 * @property separator The string to use as a delimiter between segments
 */
internal class DelimiterVisualTransformation(
    private val maxOrigSize: Int,
    private val charsPerSegment: Int,
    private val separator: String
) : VisualTransformation {
    /**
     * Example: 16 characters in segments of 4 gives 4 segments.
     */
    private val maxSegments = ceil(maxOrigSize.toFloat() / charsPerSegment).toInt()

    override fun filter(text: AnnotatedString): TransformedText {
        /*
             Iterates over the original text applying the separator to the
             transformed text. Limits the maximum size of the transformed text
        */
        val segments = ceil(text.length.toFloat() / charsPerSegment).toInt().coerceAtMost(maxSegments)
        val tfb = AnnotatedString.Builder()
        for (seg in 0 until segments) {
            val begin = (seg * charsPerSegment)
            val end = (begin + charsPerSegment).coerceAtMost(text.length)
            tfb.append(text.subSequence(begin, end))
            // Separator only follows a full segment and never the last allowed one, e.g. "AAAA"
            // with max 16 shows "AAAA ", with the trailing separator.
            if (end - begin == charsPerSegment && seg < maxSegments - 1) tfb.append(separator)
        }
        val tf = tfb.toAnnotatedString()

        /*
            Maps text offsets between the original and transformed text with the inserted separators.
         */
        val offsetMapping = Mapping(maxOrigSize, charsPerSegment, separator.length)

        return TransformedText(tf, offsetMapping)
    }

    private class Mapping(
        val maxOrigSize: Int,
        val segSize: Int,
        val separatorLength: Int
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Offsets at or past the limit clamp to the end, e.g. max 16, segment 4, separator 1
            // gives 16 + 3 = 19.
            if (offset >= maxOrigSize) return maxOrigSize + ((maxOrigSize - 1) / segSize) * separatorLength
            return offset + ((offset / segSize) * separatorLength)
        }

        override fun transformedToOriginal(offset: Int): Int {
            // An offset inside a separator snaps to its segment's end, e.g. with segment 4 and
            // separator 1, offsets 4 and 5 both map to 4.
            val unSegOff = offset % (segSize + separatorLength)
            return (unSegOff.coerceAtMost(segSize)) + (((offset / (segSize + separatorLength)) ) * segSize)
        }
    }
}
