/*
 * Makes image paths absolute. Anything starting with "http", which includes "https", is returned
 * unchanged, and null stays null.
 */
package com.norvotec

object ImageURLFormatter {

    /**
     * Other paths get a fixed asset host prefix with a slash between.
     */
    fun qualifiedImageUrl(imageUrl: String?): String? {
        return when {
            imageUrl == null -> null
            imageUrl?.startsWith("http") == true -> {
                imageUrl
            }

            else -> {
                "https://assets.storefront.example/$imageUrl"
            }
        }
    }

    /**
     * Other values get only "https:" prepended, with no slash added.
     */
    fun bannerImageUrl(imageURL: String?): String? {
        return when {
            imageURL == null -> null
            imageURL?.startsWith("http") == true -> {
                imageURL
            }

            else -> {
                "https:$imageURL"
            }
        }
    }
}
