package formatting

import java.util.Locale

/**
 * Short counts for rating and review labels: nothing for zero or less, the number itself below a
 * thousand, then one decimal with k or m ("1.2k", "3m"), dropping a trailing ".0".
 */
object CountFormatter {

    fun formatCount(count: Int): String = when {
        count <= 0 -> ""
        count < 1_000 -> count.toString()
        count < 1_000_000 -> shortened(count / 1_000.0) + "k"
        else -> shortened(count / 1_000_000.0) + "m"
    }

    private fun shortened(value: Double): String =
        String.format(Locale.ROOT, "%.1f", value).removeSuffix(".0")
}
