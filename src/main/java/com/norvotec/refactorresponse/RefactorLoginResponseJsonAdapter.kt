/*
 * Reads and writes a login response object as JSON, mapping the keys "success", "user",
 * "recaptcha", "errors", "twofa" and "twofaData" onto the RefactorLoginResponse constructor
 * parameters of the same names. fromJson walks the object once and stores each known value in a
 * local. Each time it stores one, it clears that key's bit in an int mask. After the walk, the
 * mask decides whether the ordinary constructor runs or the reflective defaults constructor does.
 * toJson writes all six keys back in that same fixed order through the same child adapters, so
 * both directions share one set of adapters.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RefactorLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorLoginResponse>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "user",
        "recaptcha",
        "errors",
        "twofa",
        "twofaData",
    )

    /**
     * One Boolean adapter carrying the NullToFalseBoolean qualifier is shared by both "success"
     * and "recaptcha".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, setOf(NullToFalseBoolean()),
        "success",
    )

    private val customerAdapter: JsonAdapter<RefactorCustomer?> = moshi.adapter(
        RefactorCustomer::class.java,
        emptySet(),
        "user",
    )

    private val errorsAdapter: JsonAdapter<RefactorApiErrors?> = moshi.adapter(
        RefactorApiErrors::class.java,
        emptySet(),
        "errors",
    )

    /**
     * "twofa" gets its own Boolean adapter without the qualifier that the other two Boolean keys
     * use.
     */
    private val twofaAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "twofa",
    )

    private val twofaDataAdapter: JsonAdapter<RefactorTwoFactorData?> = moshi.adapter(
        RefactorTwoFactorData::class.java,
        emptySet(),
        "twofaData",
    )

    /**
     * Caches the defaults constructor after the first reflective lookup. If two threads race, both
     * may look it up and the last write stays, and either result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorLoginResponse>? = null


    /**
     * Missing keys keep their local starting values only until the mask tells the defaults
     * constructor to replace them. A repeated key simply overwrites the earlier value and clears
     * the same bit again.
     */
    override fun fromJson(reader: JsonReader): RefactorLoginResponse {
        var success = false
        var user: RefactorCustomer? = null
        var recaptcha = false
        var errors: RefactorApiErrors? = null
        var twofa = false
        var twofaData: RefactorTwoFactorData? = null

        // Starts with every bit set, meaning "use the default". Bit 0 is success, bit 1 user, bit
        // 2 recaptcha, bit 3 errors, bit 4 twofa and bit 5 twofaData.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the adapter yields null for this non-null Boolean, unexpectedNull builds
                    // an exception naming the property and the JSON path, which is then thrown.
                    success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "success",
                        "success",
                        reader,
                    )
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    user = customerAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    recaptcha = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "recaptcha",
                        "recaptcha",
                        reader,
                    )
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    twofa = twofaAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "twofa",
                        "twofa",
                        reader,
                    )
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    twofaData = twofaDataAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                -1 -> { // Unknown name, skip it.
                    // Both the unknown name and its whole value are consumed so that the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 has exactly the low six bits cleared, so all keys were present. If the JSON
        // held only "success" and "user", the mask would be 0xFFFFFFFC instead. The else branch
        // would then run, and the bits left set would make the constructor use defaults for the
        // other four parameters.
        return if (mask == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RefactorLoginResponse(
                success = success,
                user = user,
                recaptcha = recaptcha,
                errors = errors,
                twofa = twofa,
                twofaData = twofaData,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            (this.constructorRef
                ?: RefactorLoginResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    RefactorCustomer::class.java,
                    Boolean::class.javaPrimitiveType,
                    RefactorApiErrors::class.java,
                    Boolean::class.javaPrimitiveType,
                    RefactorTwoFactorData::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { this@RefactorLoginResponseJsonAdapter.constructorRef = this }).newInstance(
                success,
                user,
                recaptcha,
                errors,
                twofa,
                twofaData,
                mask,
                null,
            )
        }
    }

    /**
     * A null value is rejected here rather than written as JSON null, so callers that need null
     * support must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RefactorLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)

        writer.name("user")
        customerAdapter.toJson(writer, value.user)

        writer.name("recaptcha")
        booleanAdapter.toJson(writer, value.recaptcha)

        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)

        writer.name("twofa")
        twofaAdapter.toJson(writer, value.twofa)

        writer.name("twofaData")
        twofaDataAdapter.toJson(writer, value.twofaData)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RefactorLoginResponse" + ")"
    }
}
