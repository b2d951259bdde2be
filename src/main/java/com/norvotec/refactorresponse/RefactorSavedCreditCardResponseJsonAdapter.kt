/*
 * Reads and writes RefactorSavedCreditCardResponse as a JSON object whose only recognised key,
 * results, holds the list of stored cards; any other keys are skipped on read.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RestCreditCardStored
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefactorSavedCreditCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorSavedCreditCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Element parsing comes from whatever adapter Moshi holds for RestCreditCardStored, so the
     * rules for each card live there, not here.
     */
    private val creditCardStoredListAdapter: JsonAdapter<List<RestCreditCardStored>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RestCreditCardStored::class.java
            ), emptySet(), "creditCardStoredList"
        )


    override fun fromJson(reader: JsonReader): RefactorSavedCreditCardResponse {
        // Starts as null so that, after the loop, null means results never appeared; the list is
        // required and has no default.
        var creditCardStoredList: List<RestCreditCardStored>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A results key holding null fails here with unexpectedNull; a repeated results
                // key keeps the last list.
                0 -> creditCardStoredList = creditCardStoredListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditCardStoredList",
                        "results", reader
                    )
            }
        }
        reader.endObject()
        // Input such as {} ends without a results key and throws missingProperty here.
        return RefactorSavedCreditCardResponse(
            creditCardStoredList
                ?: throw Util.missingProperty("creditCardStoredList", "results", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value: RefactorSavedCreditCardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        creditCardStoredListAdapter.toJson(writer, value.creditCardStoredList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorSavedCreditCardResponse)"
}
