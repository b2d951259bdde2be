/*
 * Completes a successful update. It hides the progress bar, toasts the success message and records
 * the event in both analytics trackers. It then finishes the activity, and the response itself is
 * not read.
 */
package com.melnolor.account

import android.view.View
import android.widget.Toast
import com.melnolor.R
import com.melnolor.analytics.event.GenericEvent
import com.norvotec.refactorresponse.RefactorUpdateQffResponse

class UpdateQffSuccessHandler(private val owner: UpdateQFFNumberActivity) : (RefactorUpdateQffResponse) -> Unit {

    override fun invoke(response: RefactorUpdateQffResponse) {
        owner.binding.activityQffProgressBar.visibility = View.INVISIBLE
        Toast.makeText(owner, owner.getString(R.string.qff_success_msg), Toast.LENGTH_LONG).show()
        // Both tracking calls run before finish(), so the event is recorded even though the screen
        // then closes.
        owner.googleAnalyticsTracker.trackEvent("Customer", "QFF number added", "QFF number added")
        owner.analyticsTracker.track(GenericEvent("qff_number_updated", mapOf()))
        owner.finish()
    }
}
