package com.melnolor.input

/**
 * An [InputSuggestionRepository] that does nothing
 */
class EmptyInputSuggestionRepository : InputSuggestionRepository<Nothing> {
    /**
     * Ignores the query and always returns an empty list.
     */
    override suspend fun fetchSuggestions(query: String): List<Nothing> = emptyList()
}
