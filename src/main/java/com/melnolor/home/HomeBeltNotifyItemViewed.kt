/*
 * Passes the item and its position straight to the callback.
 */
package com.melnolor.home

suspend fun <T> notifyItemViewed(onItemViewed: (T, Int) -> Unit, item: T, position: Int) {
    onItemViewed(item, position)
}
