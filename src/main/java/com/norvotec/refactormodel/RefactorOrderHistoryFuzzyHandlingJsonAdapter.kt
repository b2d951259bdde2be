/*
 * Converts RefactorOrderHistoryFuzzyHandling to and from a JSON object with a single "message"
 * key. fromJson matches each name against options and reads values through the shared nullable
 * String adapter. It records in a bit mask whether the key appeared, then calls either the direct
 * constructor or a cached reflective default-argument constructor. toJson writes the key back and
 * rejects a null model.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class RefactorOrderHistoryFuzzyHandlingJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorOrderHistoryFuzzyHandling>() {

    /**
     * Volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorOrderHistoryFuzzyHandling>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun fromJson(reader: JsonReader): RefactorOrderHistoryFuzzyHandling {
        var messageState: String? = null

        // Bits of the constructor parameters still left at their default values
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "message"; -1 means an unknown key, which is skipped along with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageState = stringAdapter.fromJson(reader)
                    // Clearing bit 0 (-1 becomes -2) marks message as present, so even an explicit
                    // JSON null takes the direct constructor.
                    mask = -2
                }
            }
        }
        reader.endObject()

        val result = if (mask == -2) {
            RefactorOrderHistoryFuzzyHandling(messageState)
        } else {
            // Defaults are applied through the synthetic constructor, which is looked up once and cached
            val localConstructor = this.constructorRef ?: RefactorOrderHistoryFuzzyHandling::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
            // With mask still -1, bit 0 stays set and the constructor supplies the default for
            // message; the trailing null fills the marker parameter.
            localConstructor.newInstance(messageState, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: RefactorOrderHistoryFuzzyHandling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(")
                .append("RefactorOrderHistoryFuzzyHandling")
                .append(')')
        }
}
