/*
 * Converts OpenpayForm to and from a JSON object with "url" and "fields". The url goes through a
 * String adapter and the fields through a List<OpenpayFormField> adapter. Both keys are required
 * and must be non-null. Unknown keys are skipped, and writing emits url and then fields.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class OpenpayFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenpayForm>() {
    /**
     * Indexes follow this order: 0 is url and 1 is fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "fields")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "url")

    /**
     * Built from a parameterized List type so that each element is read with the adapter Moshi
     * finds for OpenpayFormField.
     */
    private val fieldsAdapter: JsonAdapter<List<OpenpayFormField>> =
            moshi.adapter<List<OpenpayFormField>>(Types.newParameterizedType(
            List::class.java, OpenpayFormField::class.java), emptySet(), "fields")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OpenpayForm").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenpayForm {
        var url: String? = null
        var fields: List<OpenpayFormField>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("url", "url",
                            reader)
                }
                1 -> {
                    // A null list throws, while an empty list is accepted and kept.
                    fields = fieldsAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("fields",
                            "fields", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, url is checked first, so the error names url.
        return OpenpayForm(
                url = url ?: throw JsonFailures.missingProperty("url", "url", reader),
                fields = fields ?: throw JsonFailures.missingProperty("fields", "fields", reader)
        )
    }

    /**
     * Throws on null input; wrapping with nullSafe() is needed to write a null form.
     */
    override fun toJson(writer: JsonWriter, value: OpenpayForm?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("fields")
        fieldsAdapter.toJson(writer, value.fields)
        writer.endObject()
    }
}
