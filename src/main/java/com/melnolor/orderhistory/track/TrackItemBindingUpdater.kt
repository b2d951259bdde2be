/*
 * Pushes one kind of value into a TrackItemFragment's view binding, picked by the integer type
 * given at construction, so one class can serve as several (Any?) -> Unit callbacks. Types 0, 1, 4
 * and 5 set a view's visibility from an Int, type 3 sets the tracking number text, type 2 fills
 * the courier block from a tracking response, and any other type sets the more-info text from a
 * SpannedString.
 */
package com.melnolor.orderhistory.track

import android.net.Uri
import android.text.SpannedString
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse
import app.util3.CommonHelpers

class TrackItemBindingUpdater(
    val fragment: TrackItemFragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            // The value must have the kind that this type casts to, or the cast throws a
            // ClassCastException.
            0 -> fragment.binding.scrollingGroup.visibility = value as Int
            1 -> fragment.binding.fragmentTrackItemLoader.root.visibility = value as Int
            2 -> {
                val data = value as RefactorShipmentTrackingResponse
                fragment.binding.ivCourierImage.setImageURI(
                    Uri.parse(data.courier.imageUrl)
                )
                fragment.binding.tvCourierName.text = data.courier.name
                // "Manage delivery" is only offered when the courier has a url
                CommonHelpers.setVisibleOrGone(
                    fragment.binding.tvManageDelivery,
                    data.courier.url != ""
                )
            }
            3 -> fragment.binding.tvTrackingNumber.text = value as String
            4 -> fragment.binding.rvCheckpoints.visibility = value as Int
            5 -> fragment.binding.tvEmpty.visibility = value as Int
            else -> fragment.binding.tvMoreInfo.text = value as SpannedString
        }
    }
}
