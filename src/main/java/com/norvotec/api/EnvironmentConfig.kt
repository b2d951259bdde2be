/*
 * Describes one deployment environment: its base URL, name, production flag and store list.
 */
package com.norvotec.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

data class EnvironmentConfig(
    val baseUrl: HttpUrl,
    val name: String,
    val isProduction: Boolean,
    val stores: List<StoreConfig>
) {
    /**
     * toHttpUrl throws IllegalArgumentException on a malformed baseUrl string.
     */
    constructor(baseUrl: String, name: String, isProduction: Boolean, vararg stores: StoreConfig) : this(
        baseUrl = baseUrl.toHttpUrl(),
        name = name,
        isProduction = isProduction,
        stores = stores.toList()
    )
}
