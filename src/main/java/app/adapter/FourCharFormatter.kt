package app.adapter

/**
 * Pads with [fill] or truncates so the result is exactly four characters long.
 */
object FourCharFormatter {

    @JvmStatic
    fun padOrTruncate(str: String, fill: Char): String = when {
        // "ab" with fill '0' gives "ab00".
        str.length < 4 -> StringBuilder(str)
            .apply { repeat(4 - str.length) { append(fill) } }
            .toString()

        // "abcdef" becomes "abcd".
        str.length > 4 -> str.substring(0, 4)

        else -> str
    }
}
