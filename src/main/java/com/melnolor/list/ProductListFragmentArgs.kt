/*
 * Moves the single required query between a Bundle and a typed object. toBundle writes it under
 * the key "query" and fromBundle reads it back, throwing on a missing key or a null value.
 */
package com.melnolor.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melnolor.list.data.ProductListQuery
import java.io.Serializable

/**
 * Navigation arguments for [ProductListFragment].
 */
data class ProductListFragmentArgs(
    /**
     * The query describing which product list to display.
     */
    val query: ProductListQuery
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("query", this.query)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // The class loader is set before reading so the stored Parcelable query can be rebuilt
            // from this class's loader.
            bundle.setClassLoader(ProductListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("query")) {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }

            // This check tests the ProductListQuery class, not the stored value. It throws only if
            // the class is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ProductListQuery::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProductListQuery::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${ProductListQuery::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // If the key is present but holds null, this throws IllegalArgumentException. A value
            // of another type fails the cast with ClassCastException.
            val query = bundle.get("query") as ProductListQuery?
                ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")

            return ProductListFragmentArgs(query)
        }
    }
}
