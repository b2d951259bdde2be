/*
 * Turns Double amounts into display text: dollar strings through shared DecimalFormat patterns,
 * "FREE" for exactly zero in the priceOr helpers, percentage and plain decimal strings, and a
 * spanned price for Android Views. styledCurrencyStringOrNull splits the amount into whole dollars
 * and a fractional part and styles each with text appearance spans, raising the dollar sign and
 * cents with topAlignSpan. Null input gives an empty string or null, depending on the method.
 */
package com.norvotec

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.melnolor.common.R
import com.melnolor.common.views.CustomFontFamilyTextAppearanceSpan
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.roundToInt

object CurrencyFormatter {
    /**
     * Literal dollar sign, comma grouping and always two decimals: 1234.5 formats as "$1,234.50".
     */
    private val decimalFormat = DecimalFormat("$#,###,##0.00")

    private val dollarsOnlyFormat = DecimalFormat("$#,###,##0")

    private val intOnlyFormat = DecimalFormat("#,###,##0")

    private val centsOnlyFormat = DecimalFormat(".00")

    /**
     * Only exactly 0.0 gives FREE. Null falls through, giving null here and an empty string in
     * priceOrFREE.
     */
    fun priceOrFREEOrNull(currency: Double?) = if (currency == 0.0) "FREE" else currencyStringOrNull(currency)

    fun priceOrFREE(currency: Double?) = if (currency == 0.0) "FREE" else currencyString(currency)

    @JvmStatic
    fun currencyString(currency: Double?, negative: Boolean = false): String = when {
        currency == null -> ""
        negative -> "-" + decimalFormat.format(currency)
        else -> decimalFormat.format(currency)
    }

    @JvmStatic
    fun currencyStringOrNull(currency: Double?): String? {
        return if (currency == null) null else decimalFormat.format(currency)
    }

    /**
     * TextPaint ascent is negative, so adding ascent times scale raises the baseline. Applying the
     * shift in both measure and draw keeps layout and drawing in step.
     */
    private fun topAlignSpan(baselineShiftScale: Float): MetricAffectingSpan = object: MetricAffectingSpan() {
        override fun updateMeasureState(p: TextPaint) {
            p.baselineShift += (p.ascent() * baselineShiftScale).roundToInt()
        }

        override fun updateDrawState(tp: TextPaint) {
            tp.baselineShift += (tp.ascent() * baselineShiftScale).roundToInt()
        }
    }

    /**
     * Formats currency with span to change the font size
     */
    @Deprecated(
        "This method must only be used on Android Views. New Compose-based widgets must use MelnolorPriceText instead",
        ReplaceWith("MelnolorPriceText()")
    )
    @JvmStatic
    fun styledCurrencyStringOrNull(currency: Double?, withFrom: Boolean = false, isLargeFormat: Boolean, context: Context): CharSequence? {
        val mainStyle: Int
        val subStyle: Int
        val baselineShiftScale: Float

        // Large format pairs the product-detail styles with a 0.3 shift; otherwise the list styles
        // get a 0.6 shift.
        if (isLargeFormat) {
            mainStyle = R.style.Text_ProductDetail_Main
            subStyle = R.style.Text_ProductDetail_SubOnPdp
            baselineShiftScale = 0.3f
        } else {
            mainStyle = R.style.Text_ProductDetail_MainOnList
            subStyle = R.style.Text_ProductDetail_SubOnList
            baselineShiftScale = 0.6f
        }

        if (currency == null) {
            return null
        }

        // For example, 12.5 splits into dollars 12.0 and cents 0.5 and is built as "$" + "12" +
        // ".50".
        val dollars = floor(currency)
        val cents = currency - dollars

        val builder = SpannableStringBuilder()

        // The "From: " prefix gets only the smaller sub style, with no baseline shift.
        if (withFrom) {
            val fromFontSpan = CustomFontFamilyTextAppearanceSpan(context, subStyle)

            val beforeFromLength = builder.length
            builder.append("From: ")
            builder.apply {
                setSpan(fromFontSpan, beforeFromLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        val dollarSymbolStart = builder.length
        builder.append("$")
        builder.apply {
            setSpan(CustomFontFamilyTextAppearanceSpan(context, subStyle), dollarSymbolStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(topAlignSpan(baselineShiftScale), dollarSymbolStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val startDollars = builder.length
        builder.append(intOnlyFormat.format(dollars))
        builder.setSpan(CustomFontFamilyTextAppearanceSpan(context, mainStyle), startDollars, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Whole amounts drop the cents entirely, so 20.0 renders as "$20".
        if (cents != 0.0) {
            val startCents = builder.length
            builder.append(centsOnlyFormat.format(cents))
            builder.apply {
                setSpan(CustomFontFamilyTextAppearanceSpan(context, subStyle), startCents, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(topAlignSpan(baselineShiftScale), startCents, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Copies the builder into an immutable SpannedString.
        return SpannedString(builder)
    }

    @JvmStatic
    fun currencyStringOrNullIfFree(currency: Double?): String? {
        // Zero is treated like null, so free items give no price text.
        return if (currency == null || currency == 0.0) {
            null
        } else {
            decimalFormat.format(currency)
        }
    }

    /**
     * Public and mutable, so reassigning it changes decimalString for every caller. It has no
     * symbol or grouping, and 0.5 formats as ".50" with no leading zero.
     */
    var nonCurrencyFormat = DecimalFormat("###.00")

    @JvmStatic
    fun decimalString(currency: Double?): String = when {
        currency == null -> ""
        else -> nonCurrencyFormat.format(currency)
    }

    @JvmStatic
    fun currencyStringOptionalCents(currency: Double?): String = when {
        currency == null -> ""
        else -> {
            // Any exact whole value uses the no-cents pattern: 20.0 gives "$20", while 20.5 gives
            // "$20.50".
            val isWholeDollar = currency % 1 == 0.0

            val format = if (isWholeDollar) dollarsOnlyFormat else decimalFormat

            format.format(currency)
        }
    }

    /**
     * Up to two decimals with trailing zeros dropped, applied after multiplying by 100: 0.125
     * becomes "12.5%", and 0.5 becomes "50%".
     */
    private val percentageFormat = DecimalFormat("###.##")

    fun formatDoubleToPercentage(percentageInDouble: Double?): String {
        return when {
            percentageInDouble == null -> ""
            else -> "${percentageFormat.format(percentageInDouble * 100)}%"
        }
    }
}
