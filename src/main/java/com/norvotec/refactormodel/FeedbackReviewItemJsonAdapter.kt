/*
 * Converts FeedbackReviewItem to and from a JSON object with Moshi, reading snake_case keys onto
 * the constructor's properties. fromJson collects each field into a local and tracks in mask0
 * which defaulted properties were seen. It then calls the primary constructor when all of them
 * were present, or otherwise the Kotlin defaults constructor, which is looked up by reflection
 * when first needed and cached in constructorRef. toJson writes every property under its JSON name
 * in a fixed order. Sub-adapters are fetched from the Moshi instance once, when this adapter is
 * built, and are shared by properties of the same type.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [GeneratedJsonAdapter] for [FeedbackReviewItem].
 */
@Suppress(
    "ArrayInDataClass",
    "DEPRECATION_ERROR",
)
class FeedbackReviewItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackReviewItem>() {

    /**
     * selectName returns the index of a matched key in this list, so each when branch below
     * depends on this exact order; -1 means an unknown key.
     */
    private val options = JsonReader.Options.of("id", "sku", "title", "image", "complete", "review_source", "quality",
            "quality_summary", "quality_reason", "publish", "legal_disclaimer", "help_mark_count",
            "store_product", "help_mark_users")

    /**
     * Non-null String adapter, used for both id and review_source.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The same String lookup typed as nullable, and shared by every optional text property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sku")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "complete")

    /**
     * The boxed Integer type lets a JSON null come through as a Kotlin null.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quality")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "helpMarkUsers")

    @Volatile
    private var constructorRef: Constructor<FeedbackReviewItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackReviewItem)"

    override fun fromJson(reader: JsonReader): FeedbackReviewItem {
        var id: String? = null
        var sku: String? = null
        var title: String? = null
        var image: String? = null
        var complete: Boolean? = null
        var reviewSource: String? = null
        var quality: Int? = null
        var qualitySummary: String? = null
        var qualityReason: String? = null
        var publish: Boolean? = null
        var legalDisclaimer: Int? = null
        var helpMarkCount: Int? = null
        var storeProduct: String? = null
        var helpMarkUsers: List<String>? = null
        // All 32 bits start set. Each defaulted property that appears clears its own bit, so a bit
        // that is still set means that property was absent and needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails at once, while a missing key
                // fails only at construction; a repeated key keeps the last value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1: ANDing -1 with 0xfffffffd leaves every bit but that one set,
                    // which records that sku was present even when its value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> complete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complete",
                        "complete", reader)
                5 -> reviewSource = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewSource",
                        "review_source", reader)
                6 -> {
                    quality = nullableIntegerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    qualitySummary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    qualityReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> publish = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publish",
                        "publish", reader)
                10 -> {
                    legalDisclaimer = nullableIntegerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    helpMarkCount = nullableIntegerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    storeProduct = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Although this property has a default, an explicit null is rejected here;
                    // only a missing key leaves the empty-list default.
                    helpMarkUsers = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("helpMarkUsers", "help_mark_users", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This test is true only when bits 1, 2, 3, 6, 7, 8, 10, 11, 12 and 13 are all cleared,
        // that is, when every defaulted key appeared. For example, omitting only sku leaves bit 1
        // set, so mask0 becomes 0xffffc233 and the defaults constructor is used instead.
        if (mask0 == 0xffffc231.toInt()) {
            return FeedbackReviewItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sku = sku,
                title = title,
                image = image,
                complete = complete ?: throw Util.missingProperty("complete", "complete", reader),
                reviewSource = reviewSource ?: throw Util.missingProperty("reviewSource",
                        "review_source", reader),
                quality = quality,
                qualitySummary = qualitySummary,
                qualityReason = qualityReason,
                publish = publish ?: throw Util.missingProperty("publish", "publish", reader),
                legalDisclaimer = legalDisclaimer,
                helpMarkCount = helpMarkCount,
                storeProduct = storeProduct,
                helpMarkUsers = helpMarkUsers as List<String>
            )
        } else {
            // The defaults constructor takes the 14 properties, then the bit mask and a marker
            // parameter. The types listed must match the property types in order, with Boolean
            // given as a primitive and Int as boxed.
            val localConstructor: Constructor<FeedbackReviewItem> = this.constructorRef ?:
                    FeedbackReviewItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Properties whose bit is still set in mask0 get their declared defaults, and the
            // value passed here for them is ignored; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                sku,
                title,
                image,
                complete ?: throw Util.missingProperty("complete", "complete", reader),
                reviewSource ?: throw Util.missingProperty("reviewSource", "review_source", reader),
                quality,
                qualitySummary,
                qualityReason,
                publish ?: throw Util.missingProperty("publish", "publish", reader),
                legalDisclaimer,
                helpMarkCount,
                storeProduct,
                helpMarkUsers,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused; callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FeedbackReviewItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, in declaration order, under the same key that fromJson
        // matches.
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("review_source")
        idAdapter.toJson(writer, value.reviewSource)
        writer.name("quality")
        nullableIntegerAdapter.toJson(writer, value.quality)
        writer.name("quality_summary")
        nullableStringAdapter.toJson(writer, value.qualitySummary)
        writer.name("quality_reason")
        nullableStringAdapter.toJson(writer, value.qualityReason)
        writer.name("publish")
        booleanAdapter.toJson(writer, value.publish)
        writer.name("legal_disclaimer")
        nullableIntegerAdapter.toJson(writer, value.legalDisclaimer)
        writer.name("help_mark_count")
        nullableIntegerAdapter.toJson(writer, value.helpMarkCount)
        writer.name("store_product")
        nullableStringAdapter.toJson(writer, value.storeProduct)
        writer.name("help_mark_users")
        // helpMarkUsers is never null, so an empty list is written as an empty array rather than
        // being left out.
        listOfStringAdapter.toJson(writer, value.helpMarkUsers)
        writer.endObject()
    }
}
