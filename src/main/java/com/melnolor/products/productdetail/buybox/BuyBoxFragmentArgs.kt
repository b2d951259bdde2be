/*
 * Carries the buy box navigation arguments and rebuilds them from a Bundle. fromBundle requires
 * both keys, so a bundle holding only customerIsKf throws for idOrSlug, and a present but null
 * idOrSlug throws as well.
 */
package com.melnolor.products.productdetail.buybox

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyBoxFragmentArgs(
    val customerIsKf: Boolean,
    val idOrSlug: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyBoxFragmentArgs {
            // Setting the class loader before reading means the bundle's values are restored with
            // this app's classes.
            bundle.setClassLoader(BuyBoxFragmentArgs::class.java.classLoader)

            if (!bundle.containsKey("customerIsKf")) {
                throw IllegalArgumentException("Required argument \"customerIsKf\" is missing and does not have an android:defaultValue")
            }

            val customerIsKf = bundle.getBoolean("customerIsKf")

            if (!bundle.containsKey("idOrSlug")) {
                throw IllegalArgumentException("Required argument \"idOrSlug\" is missing and does not have an android:defaultValue")
            }

            val idOrSlug = bundle.getString("idOrSlug")
                ?: throw IllegalArgumentException("Argument \"idOrSlug\" is marked as non-null but was passed a null value.")

            return BuyBoxFragmentArgs(customerIsKf, idOrSlug)
        }
    }
}
