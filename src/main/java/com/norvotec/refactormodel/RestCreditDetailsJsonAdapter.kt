/*
 * Converts RestCreditDetails to and from a JSON object with the keys balance and recent. Neither
 * key is required, and either may be null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RestCreditDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RestCreditDetails>() {
    public val options: JsonReader.Options = JsonReader.Options.of("balance", "recent")
    /**
     * javaObjectType asks for the boxed java.lang.Double, the form that can hold null, rather than
     * the primitive double.
     */
    public val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "balance")
    public val nullableListOfRestCreditRecentItemAdapter: JsonAdapter<List<RestCreditDetails.RestCreditRecentItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, RestCreditDetails.RestCreditRecentItem::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): RestCreditDetails {
        reader.beginObject()
        var balance: Double? = null
        var list: List<RestCreditDetails.RestCreditRecentItem>? = null

        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            // This works like a when on the index: -1 skips the unknown key and its value, 0 reads
            // balance, and 1 reads the recent list; a repeated key keeps its last value.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        list = nullableListOfRestCreditRecentItemAdapter.fromJson(reader)
                    }
                } else {
                    balance = nullableDoubleAdapter.fromJson(reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        // No presence or null checks follow, so an empty object {} produces
        // RestCreditDetails(null, null).
        reader.endObject()
        return RestCreditDetails(balance, list)
    }

    override fun toJson(writer: JsonWriter, value_: RestCreditDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always passed to the writer, even when their value is null.
        writer.beginObject()
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("recent")
        nullableListOfRestCreditRecentItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestCreditDetails)"
    }
}
