/*
 * Observes LiveData for a TrackItemFragment and acts by the integer type. Type 0 submits a
 * tracking response's checkpoints to the fragment's adapter, and every other type treats the value
 * as a TrackItemBase event. A GoToUrl event logs the url and then opens it with an ACTION_VIEW
 * intent, and a TrackEmptyItem event sends the activity back.
 */
package com.melnolor.orderhistory.track

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse
import reporting.ErrorReporter
import timber.log.Timber

class TrackItemObserver(
    val fragment: TrackItemFragment,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                fragment.adapter.submitList((value as RefactorShipmentTrackingResponse).checkpoints)
            }
            else -> when (val event = value as TrackItemBase) {
                is GoToUrl -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(event.url)
                    val message = "Tracking url: ${event.url}"
                    Timber.d("Crashlytics breadcrumb: $message")
                    ErrorReporter.getInstance().log(message)
                    fragment.startActivity(intent)
                }
                is TrackEmptyItem -> {
                    // The activity is null once the fragment is detached, and then nothing
                    // happens.
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
}
