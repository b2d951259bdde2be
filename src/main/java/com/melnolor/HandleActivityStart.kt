package com.melnolor

import androidx.lifecycle.lifecycleScope
import com.melnolor.app.Function1Callback
import com.melnolor.arrivalMessaging.FetchTriggerCallback
import com.norvotec.model.message.AppArrivalMessage

internal fun handleActivityStart(that: MainActivity) {
    val fetcher = that.arrivalMessageFetcher
    // When the fetcher is disabled, remote config is never initialized and no arrival message is
    // fetched.
    if (fetcher.enabled) {
        // once remote config is ready, fetch the arrival message and publish it to the activity
        fetcher.remoteConfig.ensureInitialized().addOnSuccessListener(
            Function1Callback(
                FetchTriggerCallback(fetcher, that.lifecycleScope, MainActivityResultHandler(that, 0))
            )
        )
    }
}
