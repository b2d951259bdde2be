/*
 * Exposes a java.util.regex.Matcher's current match as a Kotlin MatchResult. groupValues is
 * created on first access and then cached in d.
 */
package kotlin.text

import java.util.regex.Matcher

public class MatcherMatchResult(val a: Matcher, val input: CharSequence) : MatchResult {
    override val range: IntRange
        get() = a.start()..a.end() - 1

    override val destructured: MatchResult.Destructured
        get() = MatchResult.Destructured(this)

    override val groupValues: List<String> get() {
        if (d == null) {
            d = `MatcherMatchResult$groupValues$1`(this)
        }
        return d!!
    }
    var d: `MatcherMatchResult$groupValues$1`? = null

    override val groups: `MatcherMatchResult$groups$1` = `MatcherMatchResult$groups$1`(this)

    override fun next(): MatcherMatchResult? {
        // After an empty match the search starts one character later, so it does not begin at the
        // same spot again. Once that index passes input's length, the method returns null.
        val nextIndex = a.end() + if (a.end() == a.start()) 1 else 0
        if (nextIndex > input.length) return null

        val nextMatcher = a.pattern().matcher(input)
        return nextMatcher.a(nextIndex, input)
    }
}
