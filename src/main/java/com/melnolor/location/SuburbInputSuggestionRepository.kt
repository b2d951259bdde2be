/*
 * Supplies suburb suggestions for a typed query by delegating to the API service.
 */
package com.melnolor.location

import com.melnolor.input.InputSuggestionRepository
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorSuburbSuggestion

class SuburbInputSuggestionRepository(
    private val api: ApiClient
) : InputSuggestionRepository<RefactorSuburbSuggestion> {
    /**
     * Returns the service result unchanged, and any exception propagates to the caller.
     */
    override suspend fun fetchSuggestions(query: String) =
        api.apiService.suburbSuggestions(query)
}
