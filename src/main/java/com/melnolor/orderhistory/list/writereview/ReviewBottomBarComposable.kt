/*
 * Adapts the review action bar to a (Composer, Int) lambda: invoke hands the captured rating,
 * submit and back handlers and enabled flag, with the composer, to WriteReviewActions.
 */
package com.melnolor.orderhistory.list.writereview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import app.util4.WriteReviewActions

internal class ReviewBottomBarComposable(
    private val rating: Float,
    private val doSubmit: WriteReviewEffectHandler,
    private val doGoBack: WriteReviewCallback,
    private val enabled: Boolean,
    private val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags are built from changedBits with the lowest bit set, so 4 becomes 5.
        val updatedChanged = u.J(changedBits or 1)
        WriteReviewActions(
            rating,
            doSubmit,
            doGoBack,
            enabled,
            composer,
            updatedChanged,
        )
    }
}
