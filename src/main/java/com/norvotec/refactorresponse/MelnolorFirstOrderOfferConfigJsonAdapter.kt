/*
 * Maps MelnolorFirstOrderOfferConfig to and from a JSON object with eight keys using Moshi.
 * fromJson matches each key against options, decodes it with one of three sub-adapters, and clears
 * the matching bit of mask. The mask then selects either the primary constructor or a reflected
 * defaults constructor kept in constructorRef. toJson emits all eight keys in the same order
 * through the same adapters. Only credit_offer accepts JSON null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class MelnolorFirstOrderOfferConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MelnolorFirstOrderOfferConfig>() {
    /**
     * Position i is branch i of the when in fromJson and bit 1 shl i of mask, so inserting a name
     * shifts every later branch and bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "advertise",
            "cart_subtitle",
            "cart_subtitle_eligible",
            "cart_terms_conditions",
            "cart_title",
            "cart_title_eligible",
            "credit_offer",
            "title",
        )

    private val advertiseAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "advertise")

    /**
     * One adapter serves all six String properties, although it was created with the name of only
     * the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cartSubtitle")

    private val creditOfferAdapter: JsonAdapter<MelnolorFirstBonusOffer?> =
        moshi.adapter(MelnolorFirstBonusOffer::class.java, emptySet(), "creditOffer")

    @Volatile
    private var constructorRef: Constructor<MelnolorFirstOrderOfferConfig>? = null

    override fun fromJson(reader: JsonReader): MelnolorFirstOrderOfferConfig {
        var advertise: Boolean? = false
        // Null means "not seen"; if the key stays absent, this null reaches the synthetic
        // constructor, which substitutes the default because the bit is still set.
        var cartSubtitle: String? = null
        var cartSubtitleEligible: String? = null
        var cartTermsConditions: String? = null
        var cartTitle: String? = null
        var cartTitleEligible: String? = null
        var creditOffer: MelnolorFirstBonusOffer? = null
        var title: String? = null
        var mask = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value and clears the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    advertise =
                        advertiseAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("advertise", "advertise", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    cartSubtitle =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("cartSubtitle", "cart_subtitle", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cartSubtitleEligible =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("cartSubtitleEligible", "cart_subtitle_eligible", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    cartTermsConditions =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("cartTermsConditions", "cart_terms_conditions", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    cartTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("cartTitle", "cart_title", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    cartTitleEligible =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("cartTitleEligible", "cart_title_eligible", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    // JSON null is kept and still clears bit 6; the constructor receives null.
                    creditOffer = creditOfferAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFailures.missingProperty("title", "title", reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        val localVar0: MelnolorFirstOrderOfferConfig
        // -256 is -1 with bits 0 to 7 cleared, so every !! below is safe. For example, JSON
        // without "title" ends at -128, with bit 7 still set, and takes the else branch, where
        // title becomes "".
        if (mask == -256) {
            localVar0 =
                MelnolorFirstOrderOfferConfig(
                    advertise!!,
                    cartSubtitle!!,
                    cartSubtitleEligible!!,
                    cartTermsConditions!!,
                    cartTitle!!,
                    cartTitleEligible!!,
                    creditOffer,
                    title!!,
                )
        } else {
            var localVar1 = constructorRef
            if (localVar1 == null) {
                // Parameter types must follow the class's property order, then the Int mask and
                // the marker type; any change to the properties must be mirrored here and in
                // newInstance.
                localVar1 =
                    MelnolorFirstOrderOfferConfig::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MelnolorFirstBonusOffer::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localVar1
            }
            localVar0 =
                localVar1.newInstance(
                    advertise,
                    cartSubtitle,
                    cartSubtitleEligible,
                    cartTermsConditions,
                    cartTitle,
                    cartTitleEligible,
                    creditOffer,
                    title,
                    mask,
                    null,
                )
        }
        return localVar0
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MelnolorFirstOrderOfferConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, even at its default value, in the same order as options.
        writer.beginObject()
        writer.name("advertise")
        advertiseAdapter.toJson(writer, value_.advertise)
        writer.name("cart_subtitle")
        stringAdapter.toJson(writer, value_.cartSubtitle)
        writer.name("cart_subtitle_eligible")
        stringAdapter.toJson(writer, value_.cartSubtitleEligible)
        writer.name("cart_terms_conditions")
        stringAdapter.toJson(writer, value_.cartTermsConditions)
        writer.name("cart_title")
        stringAdapter.toJson(writer, value_.cartTitle)
        writer.name("cart_title_eligible")
        stringAdapter.toJson(writer, value_.cartTitleEligible)
        writer.name("credit_offer")
        // creditOffer may be null and is passed to its adapter unchanged.
        creditOfferAdapter.toJson(writer, value_.creditOffer)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MelnolorFirstOrderOfferConfig)"
}
