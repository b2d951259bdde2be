package com.norvotec.api

/**
 * Immutable per-store settings; the data class supplies equality, hashCode and copy.
 */
data class StoreConfig(
    val code: String,
    val organisation: String,
    val displayName: String,
    val supportsK1: Boolean,
    val currencyCode: String,
    val countryCode: String,
    val countryFullName: String,
) {
    /** The store's first path segment in shop URLs (e.g. /au/...). */
    val pathSegment: String get() = code
}
