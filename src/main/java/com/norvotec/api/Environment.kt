/*
 * Describes one backend environment: its base URL, display name, production flag and store
 * settings. TEST is a non-production environment for the Australian store, and
 * EnvironmentJsonAdapter reads and writes instances as JSON.
 */
package com.norvotec.api

import com.squareup.moshi.JsonClass
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@JsonClass(generateAdapter = true)
data class Environment(
    val baseUrl: HttpUrl,
    val name: String,
    val isProduction: Boolean,
    val store: StoreConfig,
) {
    companion object {
        /**
         * toHttpUrl throws on a malformed string, so a bad literal fails when the companion is
         * first initialized.
         */
        val TEST: Environment = "https://mob-int.shop.example/".toHttpUrl()
            .run {
                Environment(
                    baseUrl = this,
                    name = "Test",
                    isProduction = false,
                    store = StoreConfig(
                        code = "au",
                        organisation = "Shop.example",
                        displayName = "Shop.example Australia",
                        supportsK1 = true,
                        countryCode = "AU",
                        currencyCode = "AUD",
                        countryFullName = "Australia",
                    )
                )
            }
    }
}
