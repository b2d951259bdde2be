/*
 * Converts RefactorTwoFactorData to and from a JSON object with "email" and "fingerprint_data"
 * keys. The nested object goes through Moshi's adapter for RefactorTwoFactorAuthData, so that
 * adapter's parsing rules apply inside this one. A two-bit mask records which keys were read and
 * chooses between the plain constructor and a cached default-argument constructor.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RefactorTwoFactorDataJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorTwoFactorData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email",
            "fingerprint_data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullableRefactorTwoFactorAuthDataAdapter: JsonAdapter<RefactorTwoFactorAuthData?> =
            moshi.adapter(RefactorTwoFactorAuthData::class.java, emptySet(), "fingerprintData")

    @Volatile
    private var constructorRef: Constructor<RefactorTwoFactorData>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RefactorTwoFactorData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RefactorTwoFactorData {
        var email: String? = null
        var fingerprintData: RefactorTwoFactorAuthData? = null
        // Bit 0 tracks "email" and bit 1 tracks "fingerprint_data". A key that is read clears its
        // bit even when its value is null, and a repeated key keeps only its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fingerprintData = nullableRefactorTwoFactorAuthDataAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read. Example: JSON with only "email" clears bit 0, leaving -2,
        // so the else branch supplies the default for fingerprintData.
        return if (mask0 == -4) {
            RefactorTwoFactorData(
                email = email,
                fingerprintData = fingerprintData
            )
        } else {
            // The constructor is looked up once and stored in constructorRef. Its parameter types
            // must match the synthetic signature exactly, and the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<RefactorTwoFactorData> =
                    this.constructorRef ?:
                    RefactorTwoFactorData::class.java.getDeclaredConstructor(String::class.java,
                            RefactorTwoFactorAuthData::class.java, Int::class.javaPrimitiveType,
                            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    email,
                    fingerprintData,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always writes both names. A null email or fingerprintData is passed to the writer, whose
     * null setting decides whether the pair appears.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorTwoFactorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("fingerprint_data")
        nullableRefactorTwoFactorAuthDataAdapter.toJson(writer, value_.fingerprintData)
        writer.endObject()
    }
}
