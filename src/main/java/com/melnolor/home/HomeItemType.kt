/*
 * Holds a home row kind's per-page count, aspect ratio and names; the adapter reaches values
 * through calls like HomeItemType.banner() on its companion.
 */
package com.melnolor.home

data class HomeItemType(val itemsPerPage: Double, val aspectRatio: Double, val name: String, val analyticsListName: String) {
    companion object
}
