/*
 * Models a query parameter as either one string or a list of strings, and lets Moshi read it from
 * JSON. The adapter reads a whole JSON value at once. Scalars become String, and arrays become
 * List with null, nested-array and object items dropped. A top-level object or null yields null.
 */
package com.norvotec.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.io.IOException

sealed interface QueryParameterValue {
    data class String(val value: kotlin.String) : QueryParameterValue
    data class List(val value: kotlin.collections.List<String>) : QueryParameterValue

    class Adapter {
        /**
         * Gives the string form of non-structured values; iterables, maps and arrays give null.
         */
        private fun Any.asString(): kotlin.String? {
            return when (this) {
                is kotlin.String -> this
                is kotlin.collections.Iterable<*>, is kotlin.collections.Map<*, *> -> null
                else -> if (javaClass.isArray) null else toString()
            }
        }

        @FromJson fun fromJson(reader: JsonReader): QueryParameterValue? {
            // readJsonValue returns every JSON number as a Double, so the JSON number 5 becomes
            // String("5.0").
            return when (val data = reader.readJsonValue()) {
                null -> null
                is Iterable<*> -> List(data.mapNotNull { item -> item?.asString()?.let(QueryParameterValue::String) })
                is Array<*> -> List(data.mapNotNull { item -> item?.asString()?.let(QueryParameterValue::String) })
                is Map<*,*> -> null
                else -> data.asString()?.let(QueryParameterValue::String)
            }
        }

        @ToJson fun toJson(writer: JsonWriter, value: QueryParameterValue?) {
            // Serializing always throws, so this adapter only reads.
            throw UnsupportedOperationException()
        }
    }
}
