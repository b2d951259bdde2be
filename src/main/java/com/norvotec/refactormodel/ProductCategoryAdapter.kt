/*
 * Moshi adapter for @ProductCategory strings that accepts either one string or an array joined
 * into one string; any other token is skipped and read as null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

object ProductCategoryAdapter {
    @ToJson
    fun toJson(@ProductCategory value: String): String? {
        // Writing always produces null, whatever the value.
        return null
    }

    @ProductCategory
    @FromJson
    fun fromJson(reader: JsonReader): String? {
        return when(reader.peek()) {
            JsonReader.Token.STRING -> reader.readJsonValue() as String
            // An array ["Shoes", "Bags"] becomes "Shoes, Bags".
            JsonReader.Token.BEGIN_ARRAY -> (reader.readJsonValue() as? List<*>)?.joinToString(", ")
            JsonReader.Token.NULL -> reader.nextNull()
            else -> {
                // Skipping moves the reader past the unexpected value so parsing can continue.
                reader.skipValue()
                null
            }
        }
    }
}
