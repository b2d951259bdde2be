/*
 * Returns the same fixed list for every query, whatever its text.
 */
package com.melnolor.input

class StaticInputSuggestionRepository<T>(
    private val result: List<T>,
) : InputSuggestionRepository<T> {

    override suspend fun fetchSuggestions(query: String): List<T> = result
}
