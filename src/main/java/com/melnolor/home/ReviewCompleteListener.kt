package com.melnolor.home

import com.google.android.play.core.review.ReviewInfo
import reporting.ErrorReporter

/** Keeps the requested review info on the owning manager and reports failed requests. */
class ReviewCompleteListener(val owner: Any?) : O3.e<ReviewInfo>, e2.i_2 {
    override fun onComplete(request: O3.j_2<ReviewInfo>) {
        // The owner must be an InAppReviewManager, otherwise the cast throws.
        val manager = owner as InAppReviewManager
        if (request.l()) {
            manager.reviewInfo = request.i() as ReviewInfo
        } else if (request.h() != null) {
            val exception = request.h()!!
            ErrorReporter.instance().report(exception)
        }
    }
}
