/*
 * Holds groups, each pairing a list of FilterModel-to-value pairs with a string.
 */
package com.melnolor.list.filter

data class OverviewState(
    val groups: List<Pair<List<Pair<FilterModel, Any?>>, String>>,
) : FilterMarker
