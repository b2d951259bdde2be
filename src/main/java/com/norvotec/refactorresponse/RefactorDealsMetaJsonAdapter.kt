/*
 * Reads and writes RefactorDealsMeta using the same scheme as the customer club adapter, but with
 * only two keys. display_type has no default but is nullable, so an absent key leaves it null.
 * per_page is the only defaulted property, and mask0 tracks whether it was read.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norvotec.api.adapter.NullToZeroInt
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class RefactorDealsMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorDealsMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_type", "per_page")

    private val displayTypeApiStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayTypeApiString")

    private val perPageAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(NullToZeroInt()), "perPage")

    @Volatile
    private var constructorRef: Constructor<RefactorDealsMeta>? = null

    override fun fromJson(reader: JsonReader): RefactorDealsMeta {
        var displayTypeApiString: String? = null
        var perPage: Int = 0
        // Bit 1 is cleared only when per_page is read. Bit 0 stays set, and the defaults
        // constructor ignores it because displayTypeApiString has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayTypeApiString = displayTypeApiStringAdapter.fromJson(reader)
                1 -> {
                    // A null returned by the qualified adapter is rejected rather than defaulted
                    // to 0.
                    perPage = perPageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("perPage", "per_page", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD means per_page was present. For example, {"display_type":"BEST"} leaves mask0
        // at -1, so the defaults constructor sets perPage to 0.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // Every property with a default was present, so the primary constructor is enough.
            return RefactorDealsMeta(displayTypeApiString, perPage)
        }
        val localConstructor: Constructor<RefactorDealsMeta>? = constructorRef
        return if (localConstructor == null) {
            // Resolve the synthetic constructor that takes a defaults mask, once.
            @Suppress("UNCHECKED_CAST")
            val constructor = RefactorDealsMeta::class.java.getDeclaredConstructor(
                String::class.java, Integer.TYPE, Integer.TYPE, DefaultConstructorMarker::class.java)
            constructorRef = constructor
            constructor.newInstance(
                displayTypeApiString,
                perPage,
                mask0,
                null
            )
        } else {
            localConstructor.newInstance(
                displayTypeApiString,
                perPage,
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always emitted, display_type even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorDealsMeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_type")
        displayTypeApiStringAdapter.toJson(writer, value_.displayTypeApiString)
        writer.name("per_page")
        perPageAdapter.toJson(writer, value_.perPage)
        writer.endObject()
    }

    /**
     * 39 is the exact result length: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RefactorDealsMeta").append(')')
    }
}
