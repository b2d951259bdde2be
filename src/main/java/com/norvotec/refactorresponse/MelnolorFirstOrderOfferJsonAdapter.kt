/*
 * Converts MelnolorFirstOrderOffer to and from JSON objects through Moshi. Reading collects the
 * two fields into locals and clears one bit of mask0 for each key seen. When both keys arrive, the
 * normal constructor runs. Otherwise a synthetic defaults constructor, found reflectively and
 * cached in constructorRef, receives the mask so that absent parameters take their declared
 * defaults. Writing always emits both keys in a fixed order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

/**
 * Reads and writes MelnolorFirstOrderOffer using the keys "offer_config" and "is_eligible_cart";
 * unknown keys are skipped.
 */
class MelnolorFirstOrderOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelnolorFirstOrderOffer>() {
    /**
     * Key order sets the indexes that selectName returns: 0 for offer_config and 1 for
     * is_eligible_cart, which the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer_config",
            "is_eligible_cart")

    private val orderOfferAdapter: JsonAdapter<MelnolorFirstOrderOfferConfig> =
            moshi.adapter<MelnolorFirstOrderOfferConfig>(MelnolorFirstOrderOfferConfig::class.java,
            emptySet(), "orderOffer")

    private val isEligibleCartAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isEligibleCart")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; two first calls running
     * together may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<MelnolorFirstOrderOffer>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MelnolorFirstOrderOffer").append(')')
    }

    override fun fromJson(reader: JsonReader): MelnolorFirstOrderOffer {
        var orderOffer: MelnolorFirstOrderOfferConfig? = null
        var isEligibleCart: Boolean? = false

        // Starts with every bit set; bit 0 stands for offer_config and bit 1 for is_eligible_cart,
        // and each is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and kept as null, unlike is_eligible_cart
                    // below, which throws on null.
                    orderOffer = orderOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isEligibleCart = isEligibleCartAdapter.fromJson(reader) ?:
                            throw JsonFailures.unexpectedNull("isEligibleCart", "is_eligible_cart", reader)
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
        // Example: if only is_eligible_cart is present, masking -1 with 0xfffffffd leaves
        // 0xfffffffd, which fails this test, so the reflective branch runs with bit 0 still set.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MelnolorFirstOrderOffer(
                    orderOffer,
                    isEligibleCart!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MelnolorFirstOrderOffer> =
                this.constructorRef ?: MelnolorFirstOrderOffer::class.java.getDeclaredConstructor(
                    MelnolorFirstOrderOfferConfig::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                    orderOffer,
                    isEligibleCart,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: MelnolorFirstOrderOffer?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_config")
        orderOfferAdapter.toJson(writer, value.orderOffer)
        writer.name("is_eligible_cart")
        isEligibleCartAdapter.toJson(writer, value.isEligibleCart)
        writer.endObject()
    }
}
