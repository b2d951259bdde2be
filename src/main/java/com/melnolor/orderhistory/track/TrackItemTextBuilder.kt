/*
 * Builds display texts from a shipment tracking response, picked by the integer type. Type 0
 * formats the tracking number into the localized tracking_number string, and every other type
 * builds a spanned courier line. The view model supplies the localized strings through its
 * formatter, and it is also the click target for the courier-name span.
 */
package com.melnolor.orderhistory.track

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.melnolor.orderhistory.R
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse

class TrackItemTextBuilder(
    val viewModel: TrackItemViewModel,
    val type: Int
) : (RefactorShipmentTrackingResponse) -> CharSequence {

    override fun invoke(value: RefactorShipmentTrackingResponse): CharSequence {
        return when (type) {
            0 -> {
                val messageId = R.string.tracking_number
                String.format(
                    viewModel.formatter(messageId),
                    value.trackingNumber
                )
            }
            else -> {
                // The result reads: the track_via text, a space, the courier name, a space, the
                // track_or text, a space, and then the courier phone.
                val result = SpannableStringBuilder()
                var stringId = R.string.track_via
                result.append(viewModel.formatter(stringId))
                result.append(" ")
                // The courier name is only clickable when there is a url to open
                if (value.courier.url.isNotEmpty()) {
                    val span = TrackItemClickSpan(
                        0,
                        viewModel,
                        value
                    )
                    // start and end bracket only the name. For example, a 10-character prefix with
                    // a 3-character name gives a span from 10 to 13, with the end exclusive.
                    val start = result.length
                    val name = value.courier.name
                    result.append(name)
                    val end = result.length
                    // Because the end is exclusive, the space appended next stays outside the
                    // clickable span.
                    result.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    val name = value.courier.name
                    result.append(name)
                }
                result.append(" ")
                stringId = R.string.track_or
                result.append(viewModel.formatter(stringId))
                result.append(" ")
                val text = value.courier.phone
                result.append(text)
                // The builder is copied into an immutable SpannedString, so later changes to the
                // builder cannot reach the published text.
                SpannedString(result)
            }
        }
    }
}
