/*
 * Reads and writes RefactorStore as a JSON object with keys store and searchPlaceholder, sharing
 * one nullable string adapter for both. fromJson tracks present keys in a bitmask and uses the
 * primary constructor only when both keys appeared. Otherwise it calls a cached, reflectively
 * looked-up default-arguments constructor with the mask, so missing fields keep their defaults.
 * toJson uses the same key names.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorStoreJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorStore>() {
    private val options = JsonReader.Options.of("store", "searchPlaceholder")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "store")

    @Volatile
    private var constructorRef: Constructor<RefactorStore>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorStore)"
    }

    override fun fromJson(reader: JsonReader): RefactorStore {
        var store: String? = null
        var searchPlaceholder: String? = null
        // Starts as all ones. Reading store clears bit 0 and searchPlaceholder clears bit 1, so -4
        // means both were present, even as explicit nulls.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    store = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    searchPlaceholder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -4) {
            return RefactorStore(store = store, searchPlaceholder = searchPlaceholder)
        }

        // For {} the mask stays -1, so both parameters take their defaults through this path.
        val constructor = constructorRef ?: RefactorStore::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        return constructor.newInstance(store, searchPlaceholder, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RefactorStore?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("store")
        nullableStringAdapter.toJson(writer, value.store)
        writer.name("searchPlaceholder")
        nullableStringAdapter.toJson(writer, value.searchPlaceholder)
        writer.endObject()
    }
}
