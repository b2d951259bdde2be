package com.melnolor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Restarts the customer update collection each time the activity reaches STARTED.
internal suspend fun MainActivity.observeUserSession() {
    // The call suspends until the activity is destroyed, so nothing after it in the caller runs
    // before then.
    this@observeUserSession.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The block is cancelled when the activity drops below STARTED, so updates emitted while
        // stopped are not handled.
        observeCustomerUpdates()
    }
}
