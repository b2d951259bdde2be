/*
 * Handles the result of a review info request: on success it stores the result on the
 * InAppReviewManager held as owner, and on failure it reports the task's exception if there is
 * one, otherwise doing nothing.
 */
package com.melnolor.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import reporting.ErrorReporter

/** Keeps the requested review info on the owning manager and reports failed requests. */
class ReviewCompleteListener(val owner: Any?) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(request: Task<ReviewInfo>) {
        val manager = owner as InAppReviewManager
        if (request.isSuccessful) {
            manager.reviewInfo = request.result
        } else if (request.exception != null) {
            val exception = request.exception!!
            ErrorReporter.instance().report(exception)
        }
    }
}
