/*
 * Reads and writes PasswordTarget as a JSON object whose keys email, token and uid must all be
 * present and non-null. fromJson stores each recognised value in a local variable when it meets
 * the key, in any order. It checks for absent keys only after the closing brace. toJson writes the
 * three keys in a fixed order.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class PasswordTargetJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordTarget>() {
    private val options: JsonReader.Options
    /**
     * One String adapter serves all three fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("email", "token", "uid")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "email")
    }

    override fun fromJson(reader: JsonReader): PasswordTarget? {
        var email: String? = null
        var token: String? = null
        var uid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow options: 0 is email, 1 is token, 2 is uid, and -1 is any other key.
            val index = reader.selectName(this.options)
            if (index != -1) {
                // The nested checks route index 0 to email, 1 to token and 2 to uid. Each branch
                // throws at once on a JSON null value, and a repeated key keeps its last value.
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            uid = this.stringAdapter.fromJson(reader)
                            if (uid == null) throw JsonFailures.unexpectedNull("uid", "uid", reader)
                            continue
                        }
                    } else {
                        token = this.stringAdapter.fromJson(reader)
                        if (token == null) throw JsonFailures.unexpectedNull("token", "token", reader)
                        continue
                    }
                } else {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) throw JsonFailures.unexpectedNull("email", "email", reader)
                    continue
                }
            } else {
                // selectName leaves an unmatched name unread, so the name is skipped together with
                // its value before the next iteration.
                reader.skipName()
                reader.skipValue()
                continue
            }
        }
        reader.endObject()
        // The checks run in the order email, token, uid, so input {"uid": "u1"} produces an error
        // naming email first.
        if (email == null) throw JsonFailures.missingProperty("email", "email", reader)
        if (token == null) throw JsonFailures.missingProperty("token", "token", reader)
        if (uid == null) throw JsonFailures.missingProperty("uid", "uid", reader)
        return PasswordTarget(email, token, uid)
    }

    override fun toJson(writer: JsonWriter, value: PasswordTarget?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("token")
        this.stringAdapter.toJson(writer, value.token)
        writer.name("uid")
        this.stringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasswordTarget)"
}
