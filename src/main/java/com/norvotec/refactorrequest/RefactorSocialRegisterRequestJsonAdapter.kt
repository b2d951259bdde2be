/*
 * Maps RefactorSocialRegisterRequest to a flat JSON object of five string keys and back. fromJson
 * collects each recognized key into a local and builds the request only after endObject, leaving
 * absent or null keys as null. toJson emits all five keys in a fixed order. One nullable String
 * adapter, requested once from Moshi, serves every field.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorSocialRegisterRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorSocialRegisterRequest>() {
    /**
     * The position of each name here is what selectName returns, so this list must stay aligned
     * with the cases in fromJson: 0 provider, 1 full_name, 2 phone, 3 gender, 4 email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "provider",
        "full_name",
        "phone",
        "gender",
        "email"
    )

    /**
     * This adapter is shared by all five fields. The "provider" name given to Moshi does not limit
     * which fields use it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "provider"
    )

    override fun fromJson(reader: JsonReader): RefactorSocialRegisterRequest {
        var provider: String? = null
        var fullName: String? = null
        var phone: String? = null
        var gender: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"phone":"a","phone":"b"} gives
                // phone "b".
                0 -> provider = stringAdapter.fromJson(reader)
                1 -> fullName = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> gender = stringAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefactorSocialRegisterRequest(
            provider = provider,
            fullName = fullName,
            phone = phone,
            gender = gender,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorSocialRegisterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the adapter. Whether they appear as JSON null or are
        // left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorSocialRegisterRequest)"
}
