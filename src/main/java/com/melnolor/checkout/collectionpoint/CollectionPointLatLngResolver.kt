/*
 * Turns a listener event into map coordinates. A location event suspends until the location
 * manager reports its first non-null location. An address event asks the Places client for the
 * place's ID and coordinates, and the Task callbacks resume the coroutine. Any other event yields
 * null, which the caller treats as having no coordinates.
 */
package com.melnolor.checkout.collectionpoint

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun CollectionPointSelectionViewModel.resolveCollectionPointListenerLatLng(
    listener: CollectionPointListener
): LatLng? =
    when (listener) {
        UseLocationEvent ->
            // Waits for the first known device location.
            locationManager.currentLocation.filterNotNull().first().let { LatLng(it.latitude, it.longitude) }

        is AddressSelected -> suspendCoroutine { cont ->
            val placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG)
            // Success resumes with place.latLng, which may be null. Failure resumes with the
            // exception, and the caller's catch turns it into an error state.
            placesClient.fetchPlace(FetchPlaceRequest.builder(listener.placeId, placeFields).build())
                .addOnSuccessListener { response: FetchPlaceResponse ->
                    cont.resume(
                        response.place.latLng
                    )
                }.addOnFailureListener { ex: Exception ->
                    cont.resumeWithException(ex)
                }
        }

        // Only the two events above are sent.
        else -> null
    }
