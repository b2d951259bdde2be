/*
 * Adapts the review text section to a (Composer, Int) lambda: invoke passes the word-count
 * handler, the content field state and text, the minimum line count, hint, placeholder and ui
 * state, with the composer, to ReviewInputSection in that order.
 */
package com.melnolor.orderhistory.list.writereview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import app.util4.ReviewInputSection
import com.melnolor.input.TextFieldState

internal class ReviewContentFieldComposable(
    private val doCheckWordCount: WriteReviewEffectHandler,
    private val contentInputState: TextFieldState,
    private val content: String,
    private val minLines: Int,
    private val wordCountHint: String,
    private val contentPlaceholder: String,
    private val uiState: WriteReviewUiState,
    private val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This follows the same flag rule as the bottom bar: changedBits with its lowest bit set,
        // so 0 becomes 1.
        val updatedChanged = u.J(changedBits or 1)
        ReviewInputSection(
            doCheckWordCount,
            contentInputState,
            content,
            minLines,
            wordCountHint,
            contentPlaceholder,
            uiState,
            composer,
            updatedChanged,
        )
    }
}
