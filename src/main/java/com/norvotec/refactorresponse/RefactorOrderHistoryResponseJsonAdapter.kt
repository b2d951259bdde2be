/*
 * Parses and writes one page of order history. count and orders are required, and next may be
 * absent or null. fromJson collects each value into a nullable local while reading. It then builds
 * the response with the plain constructor, because no parameter has a default and no mask is
 * needed. toJson writes "count", "next" and "results" in that order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.refactormodel.RefactorOrderHistory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class RefactorOrderHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderHistoryResponse>() {
    /**
     * Positions 0, 1 and 2 in this list match the branches in fromJson. The JSON key "results"
     * feeds the property orders.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(NullToZeroInt()), "count"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(NullToEmptyString()), "next"
    )
    private val listOfOrderHistoryAdapter: JsonAdapter<List<RefactorOrderHistory>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RefactorOrderHistory::class.java
        ),
        emptySet(), "orders"
    )

    /**
     * The absence of a key and an explicit JSON null are reported differently. A null value throws
     * unexpectedNull while reading. A key that never appears throws missingProperty when the
     * object is built.
     */
    override fun fromJson(reader: JsonReader): RefactorOrderHistoryResponse {
        var count: Int? = null
        var next: String? = null
        var results: List<RefactorOrderHistory>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // count is accepted only when the qualified Int adapter returns a non-null value.
                // Otherwise reading stops with an exception that names "count".
                0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                1 -> next = stringAdapter.fromJson(reader)
                // The error names the property as "orders" and the JSON key as "results", so
                // messages point to both spellings.
                2 -> results = listOfOrderHistoryAdapter.fromJson(reader) ?: throw unexpectedNull("orders", "results", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // next needs no check because the property is nullable, while count and orders must have
        // been seen, or construction fails here.
        return RefactorOrderHistoryResponse(
            count = count ?: throw missingProperty("count", "count", reader),
            next = next,
            orders = results ?: throw missingProperty("orders", "results", reader)
        )
    }

    /**
     * Writing a null response throws. Callers must wrap this adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: RefactorOrderHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("next")
        stringAdapter.toJson(writer, value.next)
        writer.name("results")
        listOfOrderHistoryAdapter.toJson(writer, value.orders)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorOrderHistoryResponse)"
}
