package com.melnolor.orderhistory.changeaddress.addaddress.addressview

import android.widget.Filter
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.ApiExceptionHandler

/**
 * On ApiException the error is reported and an empty result with count 0 is returned, so the
 * dropdown shows nothing.
 */
internal suspend fun performFilteringResults(
    placesAdapter: PlaceAutocompletionAdapter,
    constraint: CharSequence
): Filter.FilterResults {
    var results: List<GoogleAddress> =
        emptyList()

    try {
        val model = PlaceSuggestionModel(client = placesAdapter.client)
        results = model.findSuggestions(query = constraint.toString()).autocompletePredictions.map {
            GoogleAddress(it.placeId, it.getFullText(null).toString(), it.getPrimaryText(null).toString())
        }
    } catch (throwable: ApiException) {
        ApiExceptionHandler.showError(throwable, throwable.displayText(placesAdapter.context))
    }
    val filterResults = Filter.FilterResults()
    filterResults.values = results
    // count must equal the size of values.
    filterResults.count = results.size
    return filterResults
}
