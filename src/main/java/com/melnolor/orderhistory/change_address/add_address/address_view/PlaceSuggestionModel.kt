/*
 * Wraps the callback-based Places client in suspending calls for Australian address lookup.
 * getPlaces turns a typed query into address predictions, and each call starts a new autocomplete
 * session token. getSuburb fetches one place by its id and splits its formatted address text into
 * suburb name, state and postcode. Errors from getPlaces are thrown as ApiException. Errors on the
 * getSuburb path are recorded and end in a null result.
 */
package com.melnolor.orderhistory.change_address.add_address.address_view

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.toApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PlaceSuggestionModel constructor(placesClient: PlacesClient) {

    private val client: PlacesClient = placesClient

    suspend fun getPlaces(query: String): List<GoogleAddress> {
        // The coroutine stays suspended until one of the two Task listeners resumes it. Each path
        // resumes exactly once.
        return suspendCoroutine { continuation ->
            val token = AutocompleteSessionToken.newInstance()
            // Predictions are limited to Australia and to address-type results.
            val request = FindAutocompletePredictionsRequest.builder()
                .setCountry("au")
                .setQuery(query)
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(token)
                .build()

            client.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    continuation.resume(response.autocompletePredictions.map {
                        // Passing null for the highlight style returns plain text with no spans on
                        // the matched parts.
                        GoogleAddress(it.placeId, it.getFullText(null).toString(), it.getPrimaryText(null).toString())
                    })
                }
                .addOnFailureListener {
                    // A failure whose message mentions NoConnectionError becomes a
                    // NoConnectionException. Any other failure goes through toApiException. Both
                    // are thrown to the caller of getPlaces.
                    if (it.message?.contains("NoConnectionError") == true) {
                        continuation.resumeWithException(ApiException.NoConnectionException(it))
                    } else {
                        continuation.resumeWithException(it.toApiException())
                    }
                }
        }
    }

    suspend fun getSuburb(placeId: String): GoogleSuburb? {
        // A null from fetchPlace skips the whole block, so getSuburb returns null without calling
        // showError.
        return fetchPlace(placeId)?.let {
            val address = it.address
            if (address == null) {
                Errors.recordError(IllegalStateException("address is null"))
                Errors.showError("Unable to use address")
                return@let null
            }
            val components = address
                .split(",")
            // An address with fewer than three comma-separated parts is rejected, even though two
            // would be enough to index the second-to-last part.
            if (components.size < 3) {
                Errors.recordError(IllegalStateException("Address does not have at least 3 components: ${address}"))
                Errors.showError("Unable to use address")
                return@let null
            }
            // The second-to-last component holds "<suburb name> <state> <postcode>"
            val suburbComponents = components[components.lastIndex - 1].trim().split(" ")
            if (suburbComponents.size < 3) {
                Errors.recordError(IllegalStateException("Suburb has less than 3 parts: ${address}"))
                Errors.showError("Unable to use address")
                return@let null
            }
            // For example, "12 Smith St, Surry Hills NSW 2010, Australia" gives the parts "Surry",
            // "Hills", "NSW" and "2010", so postcode is 2010 and state is NSW.
            val postcode = suburbComponents[suburbComponents.lastIndex]
            val state = suburbComponents[suburbComponents.lastIndex - 1]
            // Dropping only the last two parts keeps multi-word names whole, such as "Surry
            // Hills".
            val suburbName = suburbComponents.dropLast(2).joinToString(" ")
            GoogleSuburb(suburbName, postcode, state)
        }
    }

    /**
     * Only the ID, address and types fields are requested. A failure is recorded and resumed as
     * null instead of being thrown.
     */
    private suspend fun fetchPlace(placeId: String): Place? {
        return suspendCoroutine { continuation ->
            val request = FetchPlaceRequest.builder(placeId, listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.TYPES)).build()
            client.fetchPlace(request)
                .addOnSuccessListener {
                    continuation.resume(it.place)
                }
                .addOnFailureListener {
                    Errors.recordError(it)
                    continuation.resume(null)
                }
        }
    }

}
