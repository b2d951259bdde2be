/*
 * One fetched page of items, its page number and whether more pages follow.
 */
package com.melnolor.utils

data class PaginatedResult<T>(
    val items: List<T>,
    val hasMore: Boolean,
    val page: Int) {
    companion object
}
