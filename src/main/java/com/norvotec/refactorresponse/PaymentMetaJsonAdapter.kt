/*
 * Converts PaymentMeta to and from a JSON object with the single key redirect. Reading accepts a
 * missing or null redirect and ignores any other key. Writing always emits the redirect key and
 * passes its possibly null value to the string adapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMetaJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMeta>() {
    private val options = JsonReader.Options.of("redirect")

    private val redirectAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "redirect")

    override fun fromJson(reader: JsonReader): PaymentMeta {
        var redirect: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The result is stored without a null check, so an absent key leaves redirect
                // null. A repeated key keeps the last value.
                0 -> redirect = redirectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentMeta(
                redirect = redirect
                )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirect")
        redirectAdapter.toJson(writer, value_.redirect)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMeta)"
}
