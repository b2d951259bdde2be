package app.util.sort

import codec.HttpResponse
import java.util.Comparator

/**
 * Comparator with two modes chosen by [kind]:
 * 0 compares by the selectors in [target] in order, any other value orders by
 * descending score of the [HttpResponse] in [target].
 */
class SelectorComparator(@JvmField val target: Any?, @JvmField val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> {
                val selectors = target as Array<(Any?) -> Comparable<*>?>
                // The first selector giving a nonzero result decides the order; compareValues puts
                // nulls first, and a tie on every selector returns 0.
                var result = 0
                for (selector in selectors) {
                    val diff = compareValues(selector(a), selector(b))
                    if (diff != 0) {
                        result = diff
                        break
                    }
                }
                return result
            }
            else -> {
                val provider = target as HttpResponse<Any?>
                // Subtracting a's score from b's puts higher scores first: scores a=1, b=0 give
                // -1, so a sorts before b.
                return provider.score(b) - provider.score(a)
            }
        }
    }
}
