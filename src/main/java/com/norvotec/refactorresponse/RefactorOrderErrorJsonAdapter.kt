/*
 * Converts RefactorOrderError to and from JSON, where the single property error maps to the key
 * "gift_card". fromJson records in a mask whether the key appeared at all. If it did, fromJson
 * calls the constructor directly. If it did not, fromJson calls the reflective defaults
 * constructor, which applies the declared default of null. toJson always writes the "gift_card"
 * key, which holds the list or null. The constructor lookup is cached in constructorRef after its
 * first use.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RefactorOrderErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gift_card")
    /**
     * Adapter for List<String>, built from a parameterized type so that Moshi can resolve the
     * element type.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(), "error",
    )

    @Volatile
    private var constructorRef: Constructor<RefactorOrderError>? = null

    override fun fromJson(reader: JsonReader): RefactorOrderError {
        var error: List<String>? = null

        // Bit 0 stands for the error parameter. While it stays set, the defaults constructor
        // supplies the default value.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = listOfStringAdapter.fromJson(reader)
                    // Setting the mask outright is equivalent to clearing bit 0, because this is
                    // the only tracked bit. A duplicate key leaves the same value.
                    mask = 0xFFFFFFFF.toInt() xor 0x00000001
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means "gift_card" was seen, even when its value was JSON null. With no such
        // key, the mask stays 0xFFFFFFFF and the other branch runs. In both cases error ends up
        // null unless the JSON held a list.
        return if (mask == 0xFFFFFFFe.toInt()) {
            RefactorOrderError(
                error = error,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            (this.constructorRef
                ?: RefactorOrderError::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { this@RefactorOrderErrorJsonAdapter.constructorRef = this }).newInstance(
                    error,
                    mask,
                    null,
                )
        }
    }

    /**
     * Null values are refused with an exception, so nullSafe() is needed to write a null order
     * error.
     */
    override fun toJson(writer: JsonWriter, value: RefactorOrderError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gift_card")
        listOfStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RefactorOrderError" + ")"
    }
}
