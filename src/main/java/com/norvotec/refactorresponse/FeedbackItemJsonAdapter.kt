/*
 * Reads and writes a FeedbackItem as a JSON object keyed by the names in options. fromJson reads
 * each known key into a nullable local and skips unknown keys. It records in mask which defaulted
 * properties were present. Then it builds the item either through the primary constructor or
 * through Kotlin's default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all ten keys in a fixed order through the same per-type adapters.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

internal class FeedbackItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedbackItem>() {
    /**
     * Each index here equals the property's position in FeedbackItem's constructor, so index i
     * lines up with mask bit 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "sku",
        "title",
        "image",
        "complete",
        "quality",
        "quality_summary",
        "quality_reason",
        "publish",
        "store_product",
    )

    /**
     * This non-null String adapter is used only for id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * All six optional String properties share this adapter; "sku" only labels its errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sku",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "complete",
    )

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "quality",
    )

    @Volatile
    private var constructorRef: Constructor<FeedbackItem>? = null

    override fun fromJson(reader: JsonReader): FeedbackItem {
        reader.beginObject()
        // Every bit starts set, and each defaulted property that appears clears its bit: sku 2,
        // title 4, image 8, qualitySummary 64, qualityReason 128 and storeProduct 512.
        var mask = -1
        var id: String? = null
        var sku: String? = null
        var title: String? = null
        var image: String? = null
        var complete: Boolean? = null
        var quality: Int? = null
        var qualitySummary: String? = null
        var qualityReason: String? = null
        var publish: Boolean? = null
        var storeProduct: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once. A missing field is checked
                    // only after the object ends.
                    if (id == null) {
                        throw JsonFailures.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so sku is then passed
                    // as an explicit null instead of taking its default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    complete = booleanAdapter.fromJson(reader)
                    if (complete == null) {
                        throw JsonFailures.unexpectedNull("complete", "complete", reader)
                    }
                }
                5 -> {
                    // quality has no default, so it gets no mask bit and no null check; whether it
                    // is absent or null, it stays null.
                    quality = integerAdapter.fromJson(reader)
                }
                6 -> {
                    qualitySummary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    qualityReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    publish = booleanAdapter.fromJson(reader)
                    if (publish == null) {
                        throw JsonFailures.unexpectedNull("publish", "publish", reader)
                    }
                }
                9 -> {
                    storeProduct = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All six optional bits cleared gives -1 and not 718, which is -719. So this branch runs
        // only when every defaulted property appeared and the plain constructor can take all
        // values.
        if (mask == -719) {
            if (id == null) throw JsonFailures.missingProperty("id", "id", reader)
            if (complete == null) throw JsonFailures.missingProperty("complete", "complete", reader)
            if (publish == null) throw JsonFailures.missingProperty("publish", "publish", reader)
            return FeedbackItem(
                id = id,
                sku = sku,
                title = title,
                image = image,
                complete = complete,
                quality = quality,
                qualitySummary = qualitySummary,
                qualityReason = qualityReason,
                publish = publish,
                storeProduct = storeProduct,
            )
        }

        // The parameter types must mirror FeedbackItem's constructor in order: primitive boolean
        // for the non-null Booleans, boxed Integer for quality, then the int mask and the marker
        // type Kotlin adds to its default-argument constructor.
        val constructor = constructorRef
            ?: FeedbackItem::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

        if (id == null) throw JsonFailures.missingProperty("id", "id", reader)
        if (complete == null) throw JsonFailures.missingProperty("complete", "complete", reader)
        if (publish == null) throw JsonFailures.missingProperty("publish", "publish", reader)

        // Bits still set in mask make the default-argument constructor use the declared default
        // for those parameters. For example, JSON without title and image leaves bits 4 and 8 set
        // (mask -707), so both become null. Bits of parameters without a default are not
        // consulted. The final null fills the marker parameter.
        return constructor.newInstance(
            id,
            sku,
            title,
            image,
            complete,
            quality,
            qualitySummary,
            qualityReason,
            publish,
            storeProduct,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackItem?) {
        // A null item is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // These key names must stay in step with options and the @Json names on FeedbackItem, so a
        // written item reads back the same.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("quality")
        integerAdapter.toJson(writer, value.quality)
        writer.name("quality_summary")
        nullableStringAdapter.toJson(writer, value.qualitySummary)
        writer.name("quality_reason")
        nullableStringAdapter.toJson(writer, value.qualityReason)
        writer.name("publish")
        booleanAdapter.toJson(writer, value.publish)
        writer.name("store_product")
        nullableStringAdapter.toJson(writer, value.storeProduct)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("FeedbackItem")
            append(')')
        }
    }
}
