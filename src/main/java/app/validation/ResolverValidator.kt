package app.validation

import com.melnolor.R
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider

/**
 * Passes a text of at least [minWords] words (runs of non-blank characters), as the review screen counts
 * them; shorter text fails with the "Write at least … words" message.
 */
class ResolverValidator(@JvmField val resolver: CommonMarker) : (String) -> ValidationResult {
    @JvmField
    val minWords: Int = 10

    override fun invoke(input: String): ValidationResult =
        if (input.split(Regex("\\s+")).count { it.isNotEmpty() } >= minWords) ValidationSuccess(input.trim())
        else ValidationError((resolver as ResourceStringProvider).getString(R.string.msg_word_count, minWords))
}
