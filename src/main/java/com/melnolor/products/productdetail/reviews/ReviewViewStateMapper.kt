package com.melnolor.products.productdetail.reviews

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.norvotec.refactormodel.RefactorReview

/** Comments longer than this are cut when collapsed. */
private const val SHORT_COMMENT_LENGTH = 150

/**
 * A comment up to SHORT_COMMENT_LENGTH characters is shown whole. A longer one is cut there and
 * ends in a "Read more" link that calls onExpand.
 */
fun RefactorReview.toReviewViewState(onExpand: () -> Unit, isExpanded: Boolean): ReviewViewState {
    val shortComment: CharSequence = if (comment.length <= SHORT_COMMENT_LENGTH) {
        comment
    } else {
        SpannableStringBuilder(comment.take(SHORT_COMMENT_LENGTH).trimEnd()).append("… ").apply {
            val start = length
            append("Read more")
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onExpand()
                },
                start,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return ReviewViewState(this, shortComment, isExpanded)
}
