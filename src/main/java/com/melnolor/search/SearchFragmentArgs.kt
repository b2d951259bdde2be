/*
 * Carries the search screen's required initial query to and from a Bundle under the key
 * initialQuery.
 */
package com.melnolor.search

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SearchFragmentArgs(
    val initialQuery: String
) : NavArgs {
    /**
     * Writes the same key that fromBundle reads, so the two round-trip.
     */
    fun buildBundle(): Bundle {
        val result = Bundle()
        result.putString("initialQuery", this.initialQuery)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __initialQuery : String?
            if (bundle.containsKey("initialQuery")) {
                __initialQuery = bundle.getString("initialQuery")
                if (__initialQuery == null) {
                    throw IllegalArgumentException("Argument \"initialQuery\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialQuery\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentArgs(__initialQuery)
        }
    }
}
