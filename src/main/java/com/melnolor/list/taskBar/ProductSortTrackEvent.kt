/*
 * Pairs a sort event's type string with its value string, nothing more.
 */
package com.melnolor.list.taskBar

data class ProductSortTrackEvent(
    val type: String,
    val value: String,
)
