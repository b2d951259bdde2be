/*
 * Converts RefactorShippingForPostcodeResponse to and from JSON with the keys postcode, shipping
 * and error, all nullable. Reading records which keys appeared in a bitmask. It then uses the
 * plain constructor when all three appeared, and otherwise a cached defaults constructor found by
 * reflection; the shown defaults are all null. Writing emits all three keys in a fixed order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorShippingForPostcodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorShippingForPostcodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("postcode", "shipping", "error")

    /**
     * Serves both postcode and error; no null check follows, so a JSON null is accepted for
     * either.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "postcode"
    )

    /**
     * The boxed Double type is requested so that the adapter Moshi returns accepts a JSON null
     * instead of failing as the primitive one would.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "shippingCost"
    )

    @Volatile
    private var constructorCache: Constructor<RefactorShippingForPostcodeResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorShippingForPostcodeResponse {
        var postcode: String? = null
        var shippingCost: Double? = null
        var error: String? = null
        // Each cleared bit marks a property read from the JSON; bits still set use constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()){
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postcode = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit; here that gives the same result as
                    // the default, which is also null.
                    shippingCost = doubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    error = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Three bits, one per property: if all keys appear, -1 loses bits 1, 2 and 4 and becomes
        // 0xfffffff8. Input {"postcode":"X"} leaves 0xfffffffe, so shipping and error take their
        // defaults.
        return if (mask == 0xfffffff8.toInt()) {
            RefactorShippingForPostcodeResponse(
                postcode, shippingCost, error
            )
        }
        else {
            val localConstructor = constructorCache
                ?: RefactorShippingForPostcodeResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorCache = it
                }
            // Arguments follow constructor parameter order, then the mask, then null for the
            // marker slot.
            localConstructor.newInstance(
            postcode, shippingCost, error, mask,null)
            }
        }

    override fun toJson(writer: JsonWriter,value: RefactorShippingForPostcodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("shipping")
        doubleAdapter.toJson(writer, value.shippingCost)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorShippingForPostcodeResponse)"
}
