/*
 * Carries the product reviews screen's two navigation arguments and converts them to and from a
 * Bundle under the keys "idOrSlug" and "productName". A bundle built by toBundle always reads back
 * through fromBundle, because it stores both keys even when productName is null.
 */
package com.melnolor.products.reviews

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductReviewsFragmentArgs(
    val idOrSlug: String,
    val productName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("idOrSlug", this.idOrSlug)
        result.putString("productName", this.productName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductReviewsFragmentArgs {
            // Sets the class loader, then requires the key to exist and to hold a non-null string.
            // A missing key and an explicit null each throw IllegalArgumentException.
            val idOrSlug = if (bundle.apply { classLoader = ProductReviewsFragmentArgs::class.java.classLoader }.containsKey("idOrSlug")) {
                val instance = bundle.getString("idOrSlug")
                if (instance == null) {
                    throw IllegalArgumentException("Argument \"idOrSlug\" is marked as non-null but was passed a null value.")
                }
                instance
            } else {
                throw IllegalArgumentException("Required argument \"idOrSlug\" is missing and does not have an android:defaultValue")
            }
            // productName may be null, but its key must still be present; a bundle without the key
            // throws.
            val productName = if (bundle.containsKey("productName")) {
                bundle.getString("productName")
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            return ProductReviewsFragmentArgs(idOrSlug, productName)
        }
    }
}
