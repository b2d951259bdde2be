/*
 * Converts RefactorOtpLoginResponse to and from JSON using the four keys success, errors, locked
 * and numOfAttempts. fromJson reads each present key into a local and clears that key's bit in a
 * mask. It then either calls the constructor directly, when all four keys appeared, or calls the
 * cached reflective defaults constructor, so that absent keys take their declared defaults. toJson
 * writes all four keys in that fixed order through the same adapters.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("unused")
class RefactorOtpLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOtpLoginResponse>() {
    /**
     * The index of each name here is the branch number in fromJson and also the mask bit that
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "errors",
        "locked",
        "numOfAttempts",
    )

    /**
     * Shared by "success" and "locked". Both are read through the NullToFalseBoolean qualifier.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, setOf(NullToFalseBoolean()),
        "success",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "errors",
    )

    /**
     * The Int adapter has no qualifier, so a null "numOfAttempts" value falls through to
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "numOfAttempts",
    )

    /**
     * Filled on the first call that needs defaults, then reused. A racing lookup only repeats the
     * same reflective work.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorOtpLoginResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorOtpLoginResponse {
        var success: Boolean = false
        var errors: String? = null
        var locked: Boolean = false
        var numOfAttempts: Int = 0

        // Bit 0 is success, bit 1 errors, bit 2 locked and bit 3 numOfAttempts. A set bit tells
        // the defaults constructor to ignore the local value passed for that parameter.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "success",
                        "success",
                        reader,
                    )
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    errors = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    locked = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "locked",
                        "locked",
                        reader,
                    )
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    // Non-null Boolean and Int properties cannot hold null, so a null read from
                    // the adapter becomes an exception that names the key and the reader path.
                    numOfAttempts = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "numOfAttempts",
                        "numOfAttempts",
                        reader,
                    )
                    mask = mask and 0x00000008.inv()
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four low bits are cleared. For JSON holding only "success" and
        // "errors", the mask is 0xFFFFFFFC. Bits 2 and 3 stay set, so the defaults constructor
        // gives locked false and numOfAttempts 0 from the class defaults.
        return if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RefactorOtpLoginResponse(
                success = success,
                errors = errors,
                locked = locked,
                numOfAttempts = numOfAttempts,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            (this.constructorRef
                ?: RefactorOtpLoginResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { this@RefactorOtpLoginResponseJsonAdapter.constructorRef = this }).newInstance(
                    success,
                    errors,
                    locked,
                    numOfAttempts,
                    mask,
                    null,
                )
        }
    }

    /**
     * Null input is rejected instead of written as JSON null. nullSafe() must wrap this adapter
     * when nulls are possible.
     */
    override fun toJson(writer: JsonWriter, value: RefactorOtpLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)

        writer.name("errors")
        stringAdapter.toJson(writer, value.errors)

        writer.name("locked")
        booleanAdapter.toJson(writer, value.locked)

        writer.name("numOfAttempts")
        intAdapter.toJson(writer, value.numOfAttempts)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorOtpLoginResponse)"
}
