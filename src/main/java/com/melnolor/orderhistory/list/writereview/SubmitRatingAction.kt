/*
 * Binds one rating to a no-argument action that calls doSubmit with that rating.
 */
package com.melnolor.orderhistory.list.writereview

internal class SubmitRatingAction(
    private val doSubmit: WriteReviewEffectHandler,
    private val rating: Float,
) : () -> Unit {
    override fun invoke() {
        doSubmit(rating)
    }
}
