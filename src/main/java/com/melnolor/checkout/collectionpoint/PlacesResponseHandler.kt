/*
 * Turns a Places API response into the value a waiting coroutine needs and resumes that coroutine
 * with it. The kind given at construction decides how the untyped response is read: as a fetched
 * place's coordinates, as the whole place, or as autocomplete predictions mapped to GoogleAddress
 * values. Because the class is itself a one-argument function, it can be handed over as a
 * callback.
 */
package com.melnolor.checkout.collectionpoint

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.melnolor.orderhistory.change_address.add_address.address_view.GoogleAddress
import kotlin.Result
import kotlin.coroutines.Continuation

// kind 0 resumes with the place's coordinates, 1 with the place, anything else with the mapped predictions
internal class PlacesResponseHandler(
    private val continuation: Continuation<Any?>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> continuation.resumeWith(Result.success((obj as FetchPlaceResponse).getPlace().latLng))
            1 -> continuation.resumeWith(Result.success((obj as FetchPlaceResponse).getPlace()))
            else -> continuation.resumeWith(Result.success((obj as FindAutocompletePredictionsResponse).getAutocompletePredictions()
                .map {
                    // Every prediction must carry a place id, or the !! throws. Passing null to
                    // getFullText and getPrimaryText gives plain text without match styling.
                    GoogleAddress(
                        placeId = it.getPlaceId()!!,
                        fullName = it.getFullText(null).toString(),
                        shortName = it.getPrimaryText(null).toString(),
                    )
                }))
        }
    }
}
