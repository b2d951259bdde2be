/*
 * Reads and writes MelnolorFirstCreditOffer as a JSON object with "credit_offer" and "advertise"
 * keys using Moshi. Each known key is decoded by its own sub-adapter and clears one bit in mask,
 * while unknown keys are skipped with their values. Once the object is closed, the mask decides
 * between the primary constructor and a cached reflective constructor that fills defaults for
 * absent keys.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class MelnolorFirstCreditOfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelnolorFirstCreditOffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("credit_offer", "advertise")

    private val creditOfferAdapter: JsonAdapter<MelnolorFirstBonusOffer?> =
        moshi.adapter(MelnolorFirstBonusOffer::class.java, emptySet(), "creditOffer")

    private val advertiseAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "advertise")

    @Volatile
    private var constructorRef: Constructor<MelnolorFirstCreditOffer>? = null

    override fun fromJson(reader: JsonReader): MelnolorFirstCreditOffer {
        var creditOffer: MelnolorFirstBonusOffer? = null
        // The false is only a placeholder: if the key is absent, bit 1 stays set and the
        // constructor applies the property's own default.
        var advertise: Boolean? = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    creditOffer = creditOfferAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    advertise =
                        advertiseAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("advertise", "advertise", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        val localVar0: MelnolorFirstCreditOffer
        // -4 is -1 with bits 0 and 1 cleared, so both keys were seen and advertise!! cannot fail.
        // For example, with only "advertise" the mask ends at -3, so the else branch runs and
        // creditOffer defaults.
        if (mask == -4) {
            localVar0 = MelnolorFirstCreditOffer(creditOffer, advertise!!)
        } else {
            var localVar1 = constructorRef
            if (localVar1 == null) {
                localVar1 =
                    MelnolorFirstCreditOffer::class.java.getDeclaredConstructor(
                        MelnolorFirstBonusOffer::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localVar1
            }
            // Arguments follow the reflected parameter order: properties, then the mask, then null
            // for the marker.
            localVar0 = localVar1.newInstance(creditOffer, advertise, mask, null)
        }
        return localVar0
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MelnolorFirstCreditOffer?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credit_offer")
        creditOfferAdapter.toJson(writer, value_.creditOffer)
        writer.name("advertise")
        // Both keys are always written, even when a value equals its default.
        advertiseAdapter.toJson(writer, value_.advertise)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MelnolorFirstCreditOffer)"
}
