/*
 * Converts PasswordReset to and from a JSON object with the keys password_target and query_params.
 * fromJson walks the object once, matches each key against the prebuilt options and hands its
 * value to a nested adapter. It builds the object only after endObject, which is where a missing
 * target is reported. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class PasswordResetJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordReset>() {
    private val options: JsonReader.Options
    private val passwordTargetAdapter: JsonAdapter<PasswordTarget>
    private val queryParamsAdapter: JsonAdapter<Map<String, List<String>>?>

    init {
        this.options = JsonReader.Options.of("password_target", "query_params")
        this.passwordTargetAdapter = moshi.adapter(PasswordTarget::class.java, emptySet(), "passwordTarget")
        this.queryParamsAdapter = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(
            List::class.java, String::class.java
        )
        ), emptySet(), "queryParams")
    }

    override fun fromJson(reader: JsonReader): PasswordReset? {
        var passwordTarget: PasswordTarget? = null
        var queryParams: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 for password_target, 1 for
            // query_params), or -1 without consuming the name.
            val index = reader.selectName(this.options)
            if (index != -1) {
                // Index 1 reads query_params, where a JSON null leaves queryParams null; a
                // repeated key overwrites the earlier value.
                if (index != 0) {
                    if (index == 1) {
                        queryParams = queryParamsAdapter.fromJson(reader)
                    }
                    continue
                }
                passwordTarget = passwordTargetAdapter.fromJson(reader)

                // An explicit JSON null for password_target fails here at once, rather than later
                // as a missing property.
                if (passwordTarget == null) throw JsonFailures.unexpectedNull("passwordTarget", "password_target", reader)

            } else {
                // For an unmatched key, both the name and the value must be consumed so the reader
                // is positioned on the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Reached when password_target never appeared, for example with input {"query_params":
        // {}}.
        if (passwordTarget == null) throw JsonFailures.missingProperty("passwordTarget", "password_target", reader)

        return PasswordReset(passwordTarget, queryParams)
    }

    override fun toJson(writer: JsonWriter, value: PasswordReset?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("password_target")
        this.passwordTargetAdapter.toJson(writer, value.passwordTarget)
        writer.name("query_params")
        // queryParams may be null and is passed to its adapter unchanged.
        this.queryParamsAdapter.toJson(writer, value.queryParams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasswordReset)"
}
