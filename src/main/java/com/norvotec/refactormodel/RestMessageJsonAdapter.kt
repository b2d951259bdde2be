/*
 * Converts RestMessage to and from a JSON object with the keys extra_tags, level, level_name,
 * message and tags. fromJson reads each known key in one pass, skips unknown ones, and then checks
 * that the four required values arrived. The bit mask tracks only extra_tags, the one property
 * with a default. When extra_tags was present the plain constructor runs; otherwise a cached
 * reflective call to Kotlin's defaults constructor lets it take its default. toJson writes all
 * five keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RestMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestMessage>() {
    /**
     * The reflective defaults constructor, looked up once and reused; Volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RestMessage>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("extra_tags", "level", "level_name", "message", "tags")
    /**
     * extra_tags uses a nullable adapter, so JSON null is accepted there, while the non-null
     * adapters below throw on it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extraTags")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "level")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "levelName")

    override fun fromJson(reader: JsonReader): RestMessage {
        reader.beginObject()
        var extraTags: String? = null
        var level: Int? = null
        var levelName: String? = null
        var message: String? = null
        var tags: String? = null
        var mask = 0xffff_ffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null still counts as present: the bit is cleared and null is passed on,
                    // so the default is not used.
                    extraTags = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff_fffe.toInt()
                }
                // JSON null throws here at once; a key that never appears is caught only after the
                // object ends.
                1 -> level = intAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "level",
                    "level",
                    reader
                )
                2 -> levelName = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "levelName",
                    "level_name",
                    reader
                )
                3 -> message = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
                4 -> tags = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "tags",
                    "tags",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means extra_tags was seen. The required values still need their own null
        // checks, because the mask does not track them. If extra_tags is absent, the mask stays
        // 0xffffffff and the else branch runs.
        return if (mask == 0xffff_fffe.toInt()) {
            val localLevel = level ?: throw JsonFailures.missingProperty("level", "level", reader)
            val localLevelName = levelName ?: throw JsonFailures.missingProperty("levelName", "level_name", reader)
            val localMessage = message ?: throw JsonFailures.missingProperty("message", "message", reader)
            val localTags = tags ?: throw JsonFailures.missingProperty("tags", "tags", reader)
            RestMessage(
                extraTags = extraTags,
                level = localLevel,
                levelName = localLevelName,
                message = localMessage,
                tags = localTags
            )
        } else {
            val localConstructor: Constructor<RestMessage> = this.constructorRef ?:
            RestMessage::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With bit 0 set, the constructor uses extraTags' default. The trailing null fills the
            // marker parameter, and missing required values throw before the call is made.
            localConstructor.newInstance(
                extraTags,
                level ?: throw JsonFailures.missingProperty("level", "level", reader),
                levelName ?: throw JsonFailures.missingProperty("levelName", "level_name", reader),
                message ?: throw JsonFailures.missingProperty("message", "message", reader),
                tags ?: throw JsonFailures.missingProperty("tags", "tags", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RestMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("extra_tags")
        nullableStringAdapter.toJson(writer, value.extraTags)
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.name("level_name")
        stringAdapter.toJson(writer, value.levelName)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestMessage)"
    }
}
