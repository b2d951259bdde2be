/*
 * Converts RestEGiftCardSuccessResponse to and from JSON objects keyed collection_title,
 * collection_url, expired_at, minimum_order_value and value. fromJson passes the three text keys
 * to one string adapter and the two amounts to one boxed-Double adapter. Each key it reads clears
 * a bit in a mask. When the object ends, it calls the plain constructor only if all five keys were
 * present; otherwise it uses a cached reflective constructor that gives the absent properties
 * their defaults. toJson writes the same five keys back in that order, so expiryDate goes out
 * under expired_at.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RestEGiftCardSuccessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestEGiftCardSuccessResponse>() {
    /**
     * Each name's position is its when-branch number and mask bit; for example, expired_at at
     * index 2 clears bit 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "collection_title",
            "collection_url",
            "expired_at",
            "minimum_order_value",
            "value",
        )

    /**
     * One adapter serves collection_title, collection_url and expired_at.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "collectionTitle")

    /**
     * The adapter uses the boxed Double type so a JSON null maps to a null property rather than
     * failing on a primitive.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "minimumOrderValue")

    /**
     * This field caches the reflective defaults constructor after its first lookup; a thread race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RestEGiftCardSuccessResponse>? = null

    override fun fromJson(reader: JsonReader): RestEGiftCardSuccessResponse {
        reader.beginObject()
        // Starts with every bit set; bit n clears when option n is read.
        var mask = -1
        var collectionTitle: String? = null
        var collectionUrl: String? = null
        // The value read from expired_at; it becomes the expiryDate property.
        var expiredAt: String? = null
        var minimumOrderValue: Double? = null
        var value: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped one name and one value at a time.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    collectionTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    collectionUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    expiredAt = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    minimumOrderValue = doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    value = doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()

        // With all five keys read, bits 0 to 4 are cleared and mask is -32. Example: a body with
        // only value gives -1 & ~16 = -17, so the four other properties take their declared
        // defaults. The reflected signature must list the two Doubles as boxed types, as declared,
        // and then the mask int and marker; otherwise getDeclaredConstructor throws.
        return if (mask != -32) {
            (
                constructorRef
                    ?: RestEGiftCardSuccessResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                ).newInstance(
                    collectionTitle,
                    collectionUrl,
                    expiredAt,
                    minimumOrderValue,
                    value,
                    mask,
                    null,
                )
        } else {
            // Named arguments map the local expiredAt onto expiryDate.
            RestEGiftCardSuccessResponse(
                collectionTitle = collectionTitle,
                collectionUrl = collectionUrl,
                expiryDate = expiredAt,
                minimumOrderValue = minimumOrderValue,
                value = value,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RestEGiftCardSuccessResponse?,
    ) {
        // Writing a bare null throws; callers must use nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and nulls are handed to each adapter unchanged.
        writer.beginObject()
        writer.name("collection_title")
        stringAdapter.toJson(writer, value.collectionTitle)
        writer.name("collection_url")
        stringAdapter.toJson(writer, value.collectionUrl)
        writer.name("expired_at")
        stringAdapter.toJson(writer, value.expiryDate)
        writer.name("minimum_order_value")
        doubleAdapter.toJson(writer, value.minimumOrderValue)
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RestEGiftCardSuccessResponse)"
}
