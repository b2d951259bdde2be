/*
 * Converts RestAddCartWithIdRequest to and from a JSON object with an integer id and a boolean
 * buy_it_again, with a separate adapter for each type. Both fields are required, so fromJson
 * throws on a JSON null or a missing key. toJson writes id before buy_it_again.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestAddCartWithIdRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestAddCartWithIdRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "buy_it_again")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "buyItAgain")

    override fun fromJson(reader: JsonReader): RestAddCartWithIdRequest {
        reader.beginObject()
        // Boxed nullable locals distinguish a key that was never seen from a real value such as 0
        // or false.
        var id: Int? = null
        var buyItAgain: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
                // Reading does not depend on key order: {"buy_it_again":true,"id":5} gives id 5
                // and buyItAgain true.
                1 -> buyItAgain = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("buyItAgain", "buy_it_again", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"id":5} reaches this point with buyItAgain null and throws a
        // missing-property error for buy_it_again.
        return RestAddCartWithIdRequest(id ?:
            throw Util.missingProperty("id", "id", reader),
            buyItAgain ?: throw Util.missingProperty("buyItAgain", "buy_it_again", reader))
    }

    override fun toJson(writer: JsonWriter, value: RestAddCartWithIdRequest?) {
        // A null request is rejected before any output is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("buy_it_again")
        booleanAdapter.toJson(writer, value.buyItAgain)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestAddCartWithIdRequest)"
    }
}
