package com.melnolor.common

enum class Store(val code: String, val countryCode: String, val currencyCode: String, val countryName: String) {
    AU(code = "au", countryCode = "AU", currencyCode = "AUD", countryName = "Australia"),
    /**
     * DA repeats AU's country code, currency and country name, so only code tells the two stores
     * apart.
     */
    DA(code = "da", countryCode = "AU", currencyCode = "AUD", countryName = "Australia");

    companion object {
        /** The store whose code is [code]; throws for an unknown code. */
        fun from(code: String): Store = entries.first { it.code == code }
    }
}
