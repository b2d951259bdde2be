/*
 * Converts the melnolor_first JSON object to and from RestCartMelnolorFirst. fromJson reads keys
 * into locals and tracks the ones it saw in mask0. It then calls the primary constructor, or, when
 * any key was missing, the reflective default-argument constructor cached in cachedConstructor.
 * Three string keys share one nullable String adapter, and toJson writes all five keys in options
 * order.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

/**
 * Moshi adapter for RestCartMelnolorFirst. A key's index in options is its branch number in fromJson
 * and the bit it clears in mask0.
 */
public class RestCartMelnolorFirstJsonAdapter(moshi: Moshi)
:JsonAdapter<RestCartMelnolorFirst>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active",
        "in_cart",
        "offer_title",
        "offer_subtitle",
        "savings")

    /**
     * The NullToFalseBoolean qualifier matches the annotation on RestCartMelnolorFirst.active, so
     * reading and writing follow the same rule that the data class declares.
     */
    private val activeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            setOf(NullToFalseBoolean()),
            "active"
        )

    /**
     * Shared by in_cart, offer_title and offer_subtitle, which are all nullable Strings.
     */
    private val inCartAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "inCart")

    private val savingsAdapter: JsonAdapter<RestCartMelnolorFirstSavings?> =
        moshi.adapter(RestCartMelnolorFirstSavings::class.java, emptySet(), "savings")

    @Volatile
    private var cachedConstructor: Constructor<RestCartMelnolorFirst>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RestCartMelnolorFirst").append(')') }

    override fun fromJson(reader: JsonReader): RestCartMelnolorFirst {
        // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Starts as false, not null, because the reflective path unboxes it into a primitive
        // boolean parameter even when bit 0 is still set.
        var active: Boolean? = false
        var inCart: String? = null
        var offerTitle: String? = null
        var offerSubtitle: String? = null
        var savings: RestCartMelnolorFirstSavings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index from selectName matches the bit: "savings" is index 4 and clears bit 4,
            // while unknown keys give -1 and are skipped along with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = activeAdapter.fromJson(reader)
                    // A null result is rejected because active is a non-null Boolean in the data
                    // class.
                    if (active == null) {
                        throw JsonFailures.unexpectedNull("active",
                            "active", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    inCart = inCartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    offerTitle = inCartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    offerSubtitle = inCartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    savings = savingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -32 is 0xFFFFFFE0, meaning all five low bits are cleared. Example: {"active": true,
        // "in_cart": "x"} clears bits 0 and 1, leaving -4, so the reflective path runs and
        // offerTitle, offerSubtitle and savings take their null defaults.
        return if (mask0 == -32) {
            RestCartMelnolorFirst(active = active!!, inCart = inCart, offerTitle = offerTitle,
                offerSubtitle = offerSubtitle, savings = savings)
        } else {
            val localConstructor = this.cachedConstructor
            val constructor: Constructor<RestCartMelnolorFirst> = if (localConstructor != null) {
                localConstructor
            } else {
                // The signature is the five property types, an Int mask and the
                // DefaultConstructorMarker, and it must follow the data class's parameter order
                // exactly.
                RestCartMelnolorFirst::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    RestCartMelnolorFirstSavings::class.java, Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
                    cachedConstructor = it }
            }
            // For each set bit in mask0, Kotlin replaces the matching argument with its default;
            // the final null fills the marker slot.
            constructor.newInstance(active, inCart, offerTitle, offerSubtitle, savings, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RestCartMelnolorFirst?) {
        // Rejects a null value; wrap this adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("active")
        this.activeAdapter.toJson(writer, value.active)
        writer.name("in_cart")
        this.inCartAdapter.toJson(writer, value.inCart)
        writer.name("offer_title")
        this.inCartAdapter.toJson(writer, value.offerTitle)
        writer.name("offer_subtitle")
        this.inCartAdapter.toJson(writer, value.offerSubtitle)
        writer.name("savings")
        this.savingsAdapter.toJson(writer, value.savings)
        writer.endObject()
    }
}
