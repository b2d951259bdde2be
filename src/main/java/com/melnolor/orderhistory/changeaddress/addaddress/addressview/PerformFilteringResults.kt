/*
 * Turns place-autocomplete predictions for the typed text into GoogleAddress items, each keeping
 * the place id, full text and primary text.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler

/**
 * On ApiException the error is reported and an empty list is returned, so the dropdown shows
 * nothing.
 */
internal suspend fun performFilteringResults(
    placesAdapter: PlaceAutocompletionAdapter,
    constraint: CharSequence
): List<GoogleAddress> {
    var results: List<GoogleAddress> =
        emptyList()

    try {
        val model = PlaceSuggestionModel(client = placesAdapter.client)
        // Each prediction becomes one item in the same order, and passing null for the style
        // returns the texts unformatted.
        results = model.findSuggestions(query = constraint.toString()).autocompletePredictions.map {
            GoogleAddress(it.placeId, it.getFullText(null).toString(), it.getPrimaryText(null).toString())
        }
    } catch (throwable: ApiException) {
        ApiExceptionHandler.showError(throwable, throwable.displayText(placesAdapter.context))
    }
    return results
}
