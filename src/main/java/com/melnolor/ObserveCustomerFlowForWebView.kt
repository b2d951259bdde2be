/*
 * While the activity is at least started, each customer emission sends two user-property analytics
 * events: signed-in status and whether the whole app is a web view. repeatOnLifecycle suspends
 * until the activity is destroyed.
 */
package com.melnolor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melnolor.analytics.IsAuthenticated
import com.melnolor.analytics.IsWholeAppWebview
import com.melnolor.analytics.event.UserInformationUpdatedEvent
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ObserveCustomerFlowForWebView(that: MainActivity) {
    that.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels unfinished tracking for an older value when a newer customer
        // emission arrives.
        that.customerSource.customer.collectLatest {
            // Signed-in status is read from the source, not from the emitted value.
            val isAuthenticated = that.customerSource.isCustomerSignedIn()
            if (isAuthenticated) {
                that.analyticsTracker.track(
                    UserInformationUpdatedEvent(
                        IsAuthenticated(), "true"
                    )
                )
            } else {
                that.analyticsTracker.track(
                    UserInformationUpdatedEvent(
                        IsAuthenticated(), "false"
                    )
                )
            }

            that.analyticsTracker.track(
                UserInformationUpdatedEvent(
                    IsWholeAppWebview(),
                    that.webViewEnabled.toString()
                )
            )
        }
    }
}
