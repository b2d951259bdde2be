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
        val model = PlaceSuggestionModel(placeClient = placesAdapter.client)
        results = model.findSuggestions(query = constraint.toString())
    } catch (throwable: ApiException) {
        ApiExceptionHandler.handle(throwable, throwable.displayText(placesAdapter.context))
    }
    val filterResults = Filter.FilterResults()
    filterResults.values = results
    // count must equal the size of values.
    filterResults.count = results.size
    return filterResults
}
