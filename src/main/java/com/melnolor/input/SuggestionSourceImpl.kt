/*
 * Serves search suggestions either from a stored list or from an API client. Both sources share
 * one untyped field, and the cast applied in resolve depends on which constructor ran.
 */
package com.melnolor.input

import com.norvotec.api.ApiClient

// Variant 0 returns a fixed result, variant 1 queries the API.
class SuggestionSourceImpl : SuspendTextResolver {
    private val variant: Int
    private val source: Any

    constructor(apiClient: ApiClient) {
        variant = 1
        source = apiClient
    }

    constructor(result: List<RestSearchSuggestion>) {
        variant = 0
        source = result
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun resolve(input: String) =
        when (variant) {
            // The stored list is returned for every input, and the query is never read.
            0 -> source as List<RestSearchSuggestion>
            else -> (source as ApiClient).melnolorApi.fetchSuggestions(input)
        }
}
