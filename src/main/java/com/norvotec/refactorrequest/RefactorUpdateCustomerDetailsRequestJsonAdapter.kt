/*
 * Serializes RefactorUpdateCustomerDetailsRequest to a four-key JSON object and back, mapping JSON
 * "phone" to phoneNumber and "full_name" to fullName. fromJson matches each key against the
 * options table, keeps the last value seen for each key, leaves absent or null keys as null and
 * skips unknown ones. toJson writes the keys in the same order as the table.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorUpdateCustomerDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorUpdateCustomerDetailsRequest>() {
    /**
     * These are JSON names, not property names. For example, selectName index 2 for "phone" is
     * what routes the value into phoneNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "full_name",
        "email",
        "phone",
        "gender"
    )

    /**
     * One nullable String adapter is reused for all four fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fullName"
    )

    override fun fromJson(reader: JsonReader): RefactorUpdateCustomerDetailsRequest {
        var fullName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var gender: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fullName = stringAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader)
                3 -> gender = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The request is built even if every key was absent, so {} gives four nulls.
        return RefactorUpdateCustomerDetailsRequest(
            fullName = fullName,
            email = email,
            phoneNumber = phoneNumber,
            gender = gender
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefactorUpdateCustomerDetailsRequest?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The names written here must match the options table, or toJson output would not read
        // back through fromJson.
        writer.beginObject()
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorUpdateCustomerDetailsRequest)"
}
