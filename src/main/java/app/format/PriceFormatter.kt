/*
 * Turns nullable Double amounts into dollar strings through DecimalFormat instances shared in the
 * companion object. Most helpers map null to an empty string or to null and otherwise delegate to
 * currencyFormat, so that pattern sets their output.
 */
package app.format

import java.text.DecimalFormat

class PriceFormatter {
    companion object {
        /**
         * Always shows two fraction digits with comma grouping, so 1234.5 gives $1,234.50.
         */
        @JvmField
        val currencyFormat = DecimalFormat("\$#,###,##0.00")
        @JvmField
        val wholeCurrencyFormat = DecimalFormat("\$#,###,##0")
        @JvmField
        val decimalFormat = DecimalFormat("###.##")

        init {
            DecimalFormat("###.00")
        }

        @JvmStatic
        fun formatPrice(negative: Boolean, price: Double?): String {
            // The sign comes only from negative, so formatPrice(true, 5.0) gives -$5.00.
            return if (price == null) ""
            else if (negative) "-${currencyFormat.format(price)}"
            else currencyFormat.format(price)
        }

        @JvmStatic
        fun formatAmount(amount: Double?): String {
            return if (amount == null) {
                ""
            } else if (amount % 1 == 0.0) {
                wholeCurrencyFormat.format(amount)
            } else {
                currencyFormat.format(amount)
            }
        }

        @JvmStatic
        fun formatHtml(value: Double) : String {

            return "<b>${formatPrice(false, value)}</b>"
        }

        @JvmStatic
        fun formatOrFree(value: Double?) : String {
            // Only zero maps to FREE; null still goes through formatPrice and yields an empty
            // string.
            return if (value == 0.0) {
                "FREE"
            }
            else {
                formatPrice(false, value)
            }

        }

        @JvmStatic
        fun formatOrNull(value: Double?) : String? {
            return value?.let { currencyFormat.format(it) }

        }

        @JvmStatic
        fun getFormatOrFinite(value: Double?) : String? {
            // Zero is treated like null, so 0.0 returns null rather than $0.00.
            return if (value != null && value != 0.0) {
                currencyFormat.format(value)
            }
            else {
                null
            }
        }

    }
}
