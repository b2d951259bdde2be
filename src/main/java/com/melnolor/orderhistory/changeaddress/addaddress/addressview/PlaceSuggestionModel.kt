/*
 * Wraps PlacesClient calls as suspend functions. findSuggestions asks for Australian address
 * predictions for a query, and getSuburb fetches one place by id and parses suburb, state and
 * postcode from its address text. Each Places task is bridged with suspendCoroutine and resumes
 * from its success or failure listener. Each failure getSuburb checks for is reported to
 * ErrorReporter, shown as a toast, and ends in null rather than an exception.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.result.ApiErrorParser
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import reporting.ErrorReporter

internal class PlaceSuggestionModel(
    private val client: PlacesClient,
) {

    suspend fun findSuggestions(query: String): FindAutocompletePredictionsResponse {
        // A fresh session token is made for every call, so no two queries share one.
        val sessionToken = AutocompleteSessionToken.newInstance()
        val request = with(FindAutocompletePredictionsRequest.builder()) {
            setCountry("au")
            setQuery(query)
            setTypeFilter(TypeFilter.ADDRESS)
            setSessionToken(sessionToken)
            build()
        }

        // A failed task rethrows its exception from this suspend call.
        return suspendCoroutine { continuation ->
            client.findAutocompletePredictions(request)
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
    }

    /**
     * Only the id, address and types fields are requested, and only the address text is parsed.
     */
    suspend fun getSuburb(placeId: String): GoogleSuburb? {
        val requestFields = listOf(
            Place.Field.ID,
            Place.Field.ADDRESS,
            Place.Field.TYPES
        )
        val request = FetchPlaceRequest.builder(placeId, requestFields).build()
        // A failed lookup yields no place
        val place: Place = suspendCoroutine<Place?> { continuation ->
            client.fetchPlace(request)
                .addOnSuccessListener { continuation.resume(it.place) }
                .addOnFailureListener {
                    ErrorReporter.getInstance().report(it)
                    showMessage(Handler(Looper.getMainLooper()), "Unable to use address")
                    continuation.resume(null)
                }
        } ?: return null

        val addressString = place.address

        if (addressString == null) {
            ErrorReporter.getInstance().report(
                IllegalStateException("address is null"))
            showMessage(Handler(Looper.getMainLooper()), "Unable to use address")
            return null
        }
        // Worked example: "A, B C ST 1234, X" splits into three parts. The second-to-last part, "B
        // C ST 1234", gives postCode "1234", stateCode "ST" and suburb "B C".
        val components = addressString.split(",")
        if (components.size < 3) {
            ErrorReporter.getInstance().report(
                IllegalStateException("Address does not have at least 3 components: $addressString"))
            showMessage(Handler(Looper.getMainLooper()), "Unable to use address")
            return null
        }
        // Only the second-to-last comma part is read, so extra leading parts do no harm. That part
        // must hold at least a suburb word, a state and a postcode.
        val suburbStuff = components[components.size - 2].trim().split(" ")
        if (suburbStuff.size < 3) {
            ErrorReporter.getInstance().report(
                IllegalStateException("Suburb has less than 3 parts: $addressString"))
            showMessage(Handler(Looper.getMainLooper()), "Unable to use address")
            return null
        }
        val postCode = suburbStuff[suburbStuff.size - 1]
        val stateCode = suburbStuff[suburbStuff.size - 2]
        // Every word before the state and postcode is joined back together, so multi-word suburbs
        // keep their spaces.
        val suburb = suburbStuff.dropLast(2).joinToString(" ")
        return GoogleSuburb(
            suburb = suburb,
            postCode = postCode,
            stateCode = stateCode,
        )
    }

    // Shows the message as a long toast on the main thread.
    private fun showMessage(handler: Handler, message: String) {
        // Without an application context the message is dropped.
        val context = ApiErrorParser.application ?: return
        handler.post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
    }
}
