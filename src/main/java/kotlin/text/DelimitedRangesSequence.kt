/*
 * Sequence of IntRange over input; every iterator() call returns a new iterator built from this
 * sequence.
 */
package kotlin.text

public class DelimitedRangesSequence(
    val input: CharSequence,
    val b: Int,
    val c: Int,
    val d: CharSequence.(Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = `DelimitedRangesSequence$iterator$1`(this)
}
