/*
 * Applies the fontFamily attribute of a text appearance style to the paint as a custom typeface,
 * on top of what the platform span sets; the font is loaded once through ResourcesCompat and
 * reused on every measure pass.
 */
package com.melnolor.common.views

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import kotlin.Lazy
import kotlin.lazy

class CustomFontFamilyTextAppearanceSpan(
    context: Context,
    @StyleRes val appearanceId: Int
) : TextAppearanceSpan(context, appearanceId) {

    // Font family of the text appearance, resolved once on first use
    private val lazyTypeface: Lazy<Typeface?> = lazy {
        val attributes = context.obtainStyledAttributes(appearanceId, intArrayOf(android.R.attr.fontFamily))
        // getResourceId returns DEFAULT_STYLE when the attribute is missing or is not a resource
        // reference, so the lazy value is null and no typeface is loaded.
        val fontId = attributes.getResourceId(0, DEFAULT_STYLE)
        attributes.recycle()
        if (fontId == DEFAULT_STYLE) null else ResourcesCompat.getFont(context, fontId)
    }

    override fun updateMeasureState(ds: TextPaint) {
        super.updateMeasureState(ds)
        // Runs after super so the loaded font replaces any typeface the superclass set; a null
        // value leaves that typeface as it is.
        lazyTypeface.value?.let { ds.typeface = it }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
