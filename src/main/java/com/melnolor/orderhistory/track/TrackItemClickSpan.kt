/*
 * Makes a span of text clickable and routes the click by the integer type. Type 0 sends the
 * TrackItemViewModel target a GoToUrl event with the courier url. Type 1 hands a review to a
 * review callback. Any other type passes a URLSpan's url to a string callback.
 */
package com.melnolor.orderhistory.track

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.norvotec.refactormodel.RefactorReview
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse

class TrackItemClickSpan(
    val type: Int,
    val target: Any,
    val data: Any
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val trackingData = data as RefactorShipmentTrackingResponse
                val trackingEvent = GoToUrl(trackingData.courier.url)
                val trackingViewModel = target as TrackItemViewModel
                trackingViewModel.sendEvent(trackingEvent)
            }
            1 -> {
                val onReviewClick = target as (RefactorReview) -> Unit
                val reviewData = data as RefactorReview
                onReviewClick(reviewData)
            }
            else -> {
                (target as (String) -> Unit)((data as URLSpan).url)
            }
        }
    }
}
