/*
 * A parcelable multi-valued query map that reads as a plain Map through delegation and flattens to
 * one value per key.
 */
package com.melnolor.nav

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class QueryParams(private val data: Map<String, List<String>>) : Parcelable, Map<String, List<String>> by data {

    // Keeps only the first value of each key
    fun toRetrofit(): Map<String, String?> {
        // Keys with an empty list map to null: {a=[], b=[x, y]} gives {a=null, b=x}.
        return data.mapValues { (_, values) -> values.firstOrNull() }
    }

    companion object {
        val EMPTY: QueryParams = QueryParams(emptyMap())
    }
}
