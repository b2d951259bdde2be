/*
 * Reads and writes RestCreditDetails.RestCreditRecentItem as a JSON object with five snake_case
 * keys, using Moshi adapters for nullable doubles, nullable strings and a primitive boolean.
 * fromJson gathers each known key into a local and skips unknown keys. It also tracks in a bit
 * mask whether the last two keys were seen. When both were seen it calls the primary constructor,
 * otherwise a reflectively found constructor that also takes the mask. toJson writes all five keys
 * in a fixed order and rejects a null item.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.javaObjectType
import kotlin.jvm.javaPrimitiveType
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RestCreditDetails_RestCreditRecentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestCreditDetails.RestCreditRecentItem>() {

    /**
     * Position in this list is the index that selectName returns in fromJson, so reordering these
     * names changes which local each value lands in.
     */
    private val options = JsonReader.Options.of("balance", "expiry", "name", "minimum_order_value",
        "has_minimum_order_value")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "balance")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expiry")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasMinimumOrderValue")

    /**
     * Cached reflective constructor, volatile so a value stored by one thread is seen by others;
     * simultaneous first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RestCreditDetails.RestCreditRecentItem>? = null

    override fun fromJson(reader: JsonReader): RestCreditDetails.RestCreditRecentItem {
        reader.beginObject()
        var balance: Double? = null
        var expiry: String? = null
        var name: String? = null
        var minimumOrderValue: Double? = null
        var hasMinimumOrderValue: Boolean = false
        // Only bits 0x8 and 0x10 are ever cleared below, so the mask reaches -25 (-1 with both
        // bits off) exactly when both minimum_order_value and has_minimum_order_value were read;
        // an object with only balance and has_minimum_order_value leaves the mask at -17.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> balance = nullableDoubleAdapter.fromJson(reader)
                1 -> expiry = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    minimumOrderValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    // A JSON null here raises an error naming both the property and the key, since
                    // the target is a primitive boolean; a repeated key just overwrites the
                    // earlier value and clears the same bit again.
                    hasMinimumOrderValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasMinimumOrderValue", "has_minimum_order_value", reader
                        )
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        return if (mask == -25) {
            RestCreditDetails.RestCreditRecentItem(balance, expiry, name, minimumOrderValue,
                hasMinimumOrderValue)
        } else {
            // The bits still set in the mask, plus a trailing null for the marker parameter, are
            // passed to this constructor so it can tell which keys were absent.
            val localConstructor: Constructor<RestCreditDetails.RestCreditRecentItem> = this.constructorRef
                ?: (RestCreditDetails.RestCreditRecentItem::class.java.getDeclaredConstructor(Double::class.javaObjectType, String::class.java, String::class.java, Double::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            localConstructor.newInstance(balance, expiry, name, minimumOrderValue, hasMinimumOrderValue,
                mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RestCreditDetails.RestCreditRecentItem?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.name("expiry")
        nullableStringAdapter.toJson(writer, value_.expiry)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("minimum_order_value")
        nullableDoubleAdapter.toJson(writer, value_.minimumOrderValue)
        writer.name("has_minimum_order_value")
        booleanAdapter.toJson(writer, value_.hasMinimumOrderValue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestCreditDetails.RestCreditRecentItem)"
    }
}
