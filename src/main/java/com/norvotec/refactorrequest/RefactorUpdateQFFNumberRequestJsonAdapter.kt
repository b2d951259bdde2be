/*
 * Converts RefactorUpdateQFFNumberRequest to and from a JSON object with the keys number and
 * last_name, with one nullable string adapter serving both fields. Reading matches each key
 * against a prebuilt options table and leaves absent fields null. Writing rejects a null request
 * and emits the fields in a fixed order.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorUpdateQFFNumberRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorUpdateQFFNumberRequest>() {

    /**
     * The index order drives the when branches in fromJson: number is 0 and last_name is 1, so
     * reordering here would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("number", "last_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "qffNumber")

    override fun fromJson(reader: JsonReader): RefactorUpdateQFFNumberRequest {
        reader.beginObject()
        var qffNumber: String? = null
        var qffLastName: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options. Those keys are skipped name and value
            // together, so an unknown field never fails the read. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> qffNumber = nullableStringAdapter.fromJson(reader)
                1 -> qffLastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave their fields null, e.g. {"number":"123"} yields qffNumber "123" and
        // qffLastName null.
        return RefactorUpdateQFFNumberRequest(qffNumber, qffLastName)
    }

    override fun toJson(writer: JsonWriter, value: RefactorUpdateQFFNumberRequest?) {
        if (value == null) {
            // A null request is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.qffNumber)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.qffLastName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorUpdateQFFNumberRequest)"
    }
}
