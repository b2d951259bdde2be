/*
 * Maps PremiumShippingResponse to and from a JSON object with the keys premium_shipping and
 * premium_shipping_amount. The flag has no default, so it is held as a nullable local and fromJson
 * fails if it never appears. Only the amount has a default, and bit 1 of a mask tracks it. With
 * the amount present the constructor runs directly. Otherwise the reflective defaults constructor,
 * cached in a volatile field, supplies the null default. toJson writes both keys every time.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util as JsonFailures

class PremiumShippingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumShippingResponse>() {
    private val options = JsonReader.Options.of("premium_shipping",
        "premium_shipping_amount")

    /**
     * The NullToFalseBoolean qualifier selects the adapter registered for that annotation, for
     * both reading and writing.
     */
    private val hasPremiumShippingAdapter = moshi.adapter<Boolean>(Boolean::class.java,
        setOf(NullToFalseBoolean()),
        "hasPremiumShipping")

    /**
     * javaObjectType requests the boxed Double, which matches the nullable property.
     */
    private val premiumShippingAmountAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(),
        "premiumShippingAmount")

    @Volatile
    private var constructor: Constructor<PremiumShippingResponse>? = null
    override fun fromJson(reader: JsonReader): PremiumShippingResponse {
        var hasPremiumShipping: Boolean? = null
        var premiumShippingAmount: Double? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 0 is never cleared because the flag has no default, and its presence is
                // checked separately below.
                0 -> hasPremiumShipping = hasPremiumShippingAdapter.fromJson(reader) ?:
                        throw JsonFailures.unexpectedNull("hasPremiumShipping",
                            "premium_shipping", reader)

                1 -> {
                    premiumShippingAmount = premiumShippingAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 1 matters here. For example, {"premium_shipping":true} leaves the mask at -1
        // and takes the reflective path, while adding premium_shipping_amount gives -3, which is
        // 0xfffffffd.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") PremiumShippingResponse(
                    hasPremiumShipping = hasPremiumShipping ?:
                        throw JsonFailures.missingProperty("hasPremiumShipping",
                            "premium_shipping", reader),

                    premiumShippingAmount = premiumShippingAmount
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PremiumShippingResponse> =
                this.constructor ?: PremiumShippingResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Double::class.javaObjectType, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also { this.constructor = it }
            // Both branches check the flag, so a missing premium_shipping fails the same way
            // whichever constructor is used.
            localConstructor.newInstance(
                    hasPremiumShipping ?: throw JsonFailures.missingProperty("hasPremiumShipping",
                        "premium_shipping", reader),

                    premiumShippingAmount,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PremiumShippingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premium_shipping")
        hasPremiumShippingAdapter.toJson(writer, value_.hasPremiumShipping)
        writer.name("premium_shipping_amount")
        premiumShippingAmountAdapter.toJson(writer, value_.premiumShippingAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PremiumShippingResponse)"
}
