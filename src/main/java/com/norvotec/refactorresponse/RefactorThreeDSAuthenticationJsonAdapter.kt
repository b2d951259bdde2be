/*
 * Converts RefactorThreeDSAuthentication to and from a JSON object with five string keys, all
 * handled by one shared nullable string adapter. fromJson fills locals and clears one mask bit for
 * each key it sees. It then picks the primary constructor when all five keys appeared, or a cached
 * default-arguments constructor otherwise. toJson writes the five keys in the same order as the
 * options list, taking returnUrl from the rawReturnUrl property.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorThreeDSAuthenticationJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorThreeDSAuthentication>() {

    @Volatile
    private var cachedConstructor: Constructor<RefactorThreeDSAuthentication>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RefactorThreeDSAuthentication)"

    /**
     * Positions 0 to 4 here are the selectName results matched in fromJson, and each one decides
     * which bit that key clears.
     */
    private val options = JsonReader.Options.of(
        "md", "paymentMethod", "paRequest", "returnUrl", "issuerUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "md")

    override fun fromJson(reader: JsonReader): RefactorThreeDSAuthentication {

        reader.beginObject()

        var md: String? = null
        var paymentMethod: String? = null
        var paRequest: String? = null
        var returnUrl: String? = null
        var issuerUrl: String? = null

        var mask = -1 // start with all 32 bits = 1

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    md = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    paRequest = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                // Key returnUrl fills the local that is passed by position to the rawReturnUrl
                // parameter.
                3 -> {
                    returnUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    issuerUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 through 4 cleared is -32, so this means every key appeared, even if its
        // value was null.
        if (mask == -32) {
            return RefactorThreeDSAuthentication(
                md,
                paymentMethod,
                paRequest,
                returnUrl,
                issuerUrl
            )
        }

        // Example: if only md and returnUrl are present, the mask is -1 and not 1 and not 8 = -10.
        // Bits 1, 2 and 4 stay set, so paymentMethod, paRequest and issuerUrl take their defaults.
        val localConstructor = cachedConstructor ?: run {

            RefactorThreeDSAuthentication::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
        }
        // The trailing null fills the marker parameter that distinguishes this constructor from
        // the primary one.
        return localConstructor.newInstance(
            md,
            paymentMethod,
            paRequest,
            returnUrl,
            issuerUrl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorThreeDSAuthentication?) {

        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("md")
        nullableStringAdapter.toJson(writer, value.md)

        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethod)

        writer.name("paRequest")
        nullableStringAdapter.toJson(writer, value.paRequest)

        writer.name("returnUrl")
        nullableStringAdapter.toJson(writer, value.rawReturnUrl)

        writer.name("issuerUrl")
        nullableStringAdapter.toJson(writer, value.issuerUrl)

        writer.endObject()
    }
}
