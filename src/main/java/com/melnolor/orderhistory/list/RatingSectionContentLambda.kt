/*
 * Captures a rating listener, review action, product feedback item and changed flags, then on
 * invoke passes them with the Composer to one of three composables. The first constructor fixes
 * kind 1, RatingSection; the second lets the caller pick the kind. All branches share one argument
 * order: flags, Composer, listener, action, feedback.
 */
package com.melnolor.orderhistory.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.android.gms.internal.measurement.z1_2
import composables.ProductRatingRow
import composables.RatingSection

// kind selects which composable is restarted with the captured arguments
internal class RatingSectionContentLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    /**
     * Typed as Function3, but every branch casts it to ReviewRatingListener, and goToReview to
     * ReviewSubmitAction; values of other types fail on invoke.
     */
    val doUpdateRating: Function3<*, *, *, *>
    val goToReview: Function4<*, *, *, *, *>
    val productFeedback: ProductRatingItem
    val changedFlags: Int

    constructor(
        doUpdateRating: ReviewRatingListener,
        goToReview: ReviewSubmitAction,
        productFeedback: ProductRatingItem,
        changedFlags: Int
    ) {
        this.kind = 1
        this.doUpdateRating = doUpdateRating
        this.goToReview = goToReview
        this.productFeedback = productFeedback
        this.changedFlags = changedFlags
    }

    constructor(
        productFeedback: ProductRatingItem,
        doUpdateRating: Function3<*, *, *, *>,
        goToReview: Function4<*, *, *, *, *>,
        changedFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.productFeedback = productFeedback
        this.doUpdateRating = doUpdateRating
        this.goToReview = goToReview
        this.changedFlags = changedFlags
    }

    /**
     * p2 is ignored; kinds other than 0 and 1 all reach ProductRatingRow, and the captured flags
     * are sent with the lowest bit set.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> z1_2.m(
                updateChangedFlags(changedFlags or 1),
                p1,
                doUpdateRating as ReviewRatingListener,
                goToReview as ReviewSubmitAction,
                productFeedback
            )
            1 -> RatingSection(
                updateChangedFlags(changedFlags or 1),
                p1,
                doUpdateRating as ReviewRatingListener,
                goToReview as ReviewSubmitAction,
                productFeedback
            )
            else -> ProductRatingRow(
                updateChangedFlags(changedFlags or 1),
                p1,
                doUpdateRating as ReviewRatingListener,
                goToReview as ReviewSubmitAction,
                productFeedback
            )
        }
    }
}
