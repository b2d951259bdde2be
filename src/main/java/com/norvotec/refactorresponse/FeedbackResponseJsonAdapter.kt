/*
 * Reads and writes a FeedbackResponse as a JSON object with order_code, first_name and items.
 * fromJson fills nullable locals while it scans the keys, and unknown keys are skipped. It uses
 * mask to tell whether first_name appeared. It builds the result through the primary constructor
 * when first_name appeared. Otherwise it uses the reflective default-argument constructor, cached
 * in constructorRef. Nested items go through a List adapter that Moshi assembles, which reads each
 * element with the FeedbackItem adapter.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

internal class FeedbackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedbackResponse>() {
    /**
     * Index 1 for first_name is also its constructor position, which is why its mask bit is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_code",
        "first_name",
        "items",
    )

    private val orderCodeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderCode",
    )

    private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )

    /**
     * The parameterized List<FeedbackItem> type makes Moshi build a list adapter that reads and
     * writes each element with the FeedbackItem adapter.
     */
    private val itemsAdapter: JsonAdapter<List<FeedbackItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeedbackItem::class.java),
        emptySet(),
        "items",
    )

    @Volatile
    private var constructorRef: Constructor<FeedbackResponse>? = null

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        reader.beginObject()
        // All bits start set. Only bit 2, for first_name, can be cleared, because it is the only
        // property with a default.
        var mask = -1
        var orderCode: String? = null
        var firstName: String? = null
        var items: List<FeedbackItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderCode = orderCodeAdapter.fromJson(reader)
                    if (orderCode == null) {
                        throw JsonFailures.unexpectedNull("orderCode", "order_code", reader)
                    }
                }
                1 -> {
                    // first_name clears its bit even when its value is JSON null, so the null is
                    // passed explicitly and not taken as a default.
                    firstName = firstNameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null list fails at once. An empty array is accepted as an empty list.
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw JsonFailures.unexpectedNull("items", "items", reader)
                    }
                }
            }
        }

        reader.endObject()
        // -1 with bit 2 cleared is -3, meaning first_name appeared, so the primary constructor
        // takes every value directly.
        if (mask == -3) {
            if (orderCode == null) {
                throw JsonFailures.missingProperty("orderCode", "order_code", reader)
            }
            if (items == null) {
                throw JsonFailures.missingProperty("items", "items", reader)
            }
            return FeedbackResponse(
                orderCode = orderCode,
                firstName = firstName,
                items = items,
            )
        }

        // The parameter types follow FeedbackResponse's constructor, then the int mask and
        // Kotlin's default-constructor marker type.
        val constructor = constructorRef
            ?: FeedbackResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

        if (orderCode == null) {
            throw JsonFailures.missingProperty("orderCode", "order_code", reader)
        }
        if (items == null) {
            throw JsonFailures.missingProperty("items", "items", reader)
        }

        // Here mask is still -1 because first_name was absent. Bit 2 is set, so firstName takes
        // its default of null. The trailing null fills the marker parameter.
        return constructor.newInstance(
            orderCode,
            firstName,
            items,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackResponse?) {
        // A null response is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("order_code")
        orderCodeAdapter.toJson(writer, value.orderCode)
        writer.name("first_name")
        firstNameAdapter.toJson(writer, value.firstName)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("FeedbackResponse")
            append(')')
        }
    }
}
