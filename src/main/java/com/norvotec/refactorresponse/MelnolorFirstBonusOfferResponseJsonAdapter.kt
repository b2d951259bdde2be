/*
 * Converts between MelnolorFirstBonusOfferResponse and a JSON object with one "offers" key, using
 * Moshi. fromJson matches keys against options and hands the array to offersAdapter. It records in
 * mask whether "offers" appeared, and the mask chooses between the primary constructor and a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes the one key
 * back through the same offersAdapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class MelnolorFirstBonusOfferResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelnolorFirstBonusOfferResponse>() {
    /**
     * Index 0 here is branch 0 of the when in fromJson and bit 0 of mask, so renaming or
     * reordering must keep the three in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offers")

    private val offersAdapter: JsonAdapter<List<MelnolorFirstCreditOffer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MelnolorFirstCreditOffer::class.java), emptySet(), "offers")

    /**
     * A constructor stored here by one thread is visible to other threads; threads that race
     * simply each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MelnolorFirstBonusOfferResponse>? = null

    override fun fromJson(reader: JsonReader): MelnolorFirstBonusOfferResponse {
        var offers: List<MelnolorFirstCreditOffer>? = null
        // All bits start set, meaning "use the default"; reading "offers" clears bit 0, so -1
        // becomes -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still clears the bit, so it counts as
                    // present.
                    offers = offersAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        val localVar0: MelnolorFirstBonusOfferResponse
        // Only -2, meaning "offers" was seen, lets the primary constructor run with every argument
        // known.
        if (mask == -2) {
            localVar0 = MelnolorFirstBonusOfferResponse(offers)
        } else {
            var localVar1 = constructorRef
            if (localVar1 == null) {
                localVar1 =
                    MelnolorFirstBonusOfferResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localVar1
            }
            // With "offers" absent the mask stays -1, and bit 0 makes the synthetic constructor
            // use the parameter's default instead of the null passed here; the trailing null fills
            // the marker slot.
            localVar0 = localVar1.newInstance(offers, mask, null)
        }
        return localVar0
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MelnolorFirstBonusOfferResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        offersAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MelnolorFirstBonusOfferResponse)"
}
