/*
 * Supplies suggestions for a query string, fetched by a suspending call.
 */
package com.melnolor.input

interface InputSuggestionRepository<T> {
    suspend fun fetchSuggestions(query: String): List<T>
}
