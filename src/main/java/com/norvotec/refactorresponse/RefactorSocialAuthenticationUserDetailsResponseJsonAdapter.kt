/*
 * Converts RefactorSocialAuthenticationUserDetailsResponse to and from JSON objects with the keys
 * fullname and email, both read and written through one shared nullable string adapter. While
 * reading, a bitmask records which keys appeared. When both did, the primary constructor is
 * called; otherwise a reflectively found default-arguments constructor is used, so absent fields
 * take their declared defaults. Writing always passes both keys, in a fixed order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorSocialAuthenticationUserDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorSocialAuthenticationUserDetailsResponse>() {
    /**
     * The index order here fixes the selectName results 0 and 1 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fullname", "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullName")

    @Volatile
    private var constructorRef: Constructor<RefactorSocialAuthenticationUserDetailsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorSocialAuthenticationUserDetailsResponse)"
    }

    override fun fromJson(reader: JsonReader): RefactorSocialAuthenticationUserDetailsResponse {
        var fullName: String? = null
        var email: String? = null
        // A set bit means take the default. Key 0 clears bit 0 (and -2) and key 1 clears bit 1
        // (and -3), so both seen gives -4. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to stay in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -4) {
            return RefactorSocialAuthenticationUserDetailsResponse(
                fullName = fullName,
                email = email
            )
        }
        // Example: {"email":"a"} leaves the mask at -3 with bit 0 still set, so fullName gets its
        // default. The constructor is cached after the first lookup.
        val constructor = constructorRef ?: RefactorSocialAuthenticationUserDetailsResponse::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }
        return constructor.newInstance(fullName, email, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefactorSocialAuthenticationUserDetailsResponse?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fullname")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
