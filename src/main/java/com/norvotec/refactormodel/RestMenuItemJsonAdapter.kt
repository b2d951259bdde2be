/*
 * Reads and writes RestMenuItem as a JSON object with the keys url, title, short_title, icon and
 * highlighted. fromJson walks the object once, stores each recognised value and clears one bit of
 * a mask for each key it sees. After endObject, the mask decides between the plain constructor and
 * a cached reflective call to Kotlin's defaults constructor. toJson writes all five keys in a
 * fixed order. JSON null for any key throws, and so does a null RestMenuItem passed to toJson.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RestMenuItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestMenuItem>() {
    /**
     * Holds the reflective defaults constructor after its first lookup so later calls reuse it;
     * Volatile makes the stored reference visible across threads, and a race at worst repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RestMenuItem>? = null
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson; keys not in the list give -1 and are skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "title", "short_title", "icon", "highlighted")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "highlighted")

    override fun fromJson(reader: JsonReader): RestMenuItem {
        reader.beginObject()
        var url: String? = null
        var title: String? = null
        var shortTitle: String? = null
        var icon: String? = null
        var highlighted = false
        // Bit i stays set while the parameter at position i is absent, and a set bit later tells
        // the defaults constructor to use that parameter's default; if a key appears twice, the
        // later value overwrites the earlier one.
        var mask = 0xffff_ffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                    mask = mask and 0xffff_fffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask = mask and 0xffff_fffd.toInt()
                }
                2 -> {
                    shortTitle = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "shortTitle",
                        "short_title",
                        reader
                    )
                    mask = mask and 0xffff_fffb.toInt()
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask = mask and 0xffff_fff7.toInt()
                }
                4 -> {
                    highlighted = booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "highlighted",
                        "highlighted",
                        reader
                    )
                    mask = mask and 0xffff_ffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all five keys clears bits 0 to 4, turning 0xffffffff into 0xffffffe0, so the
        // plain constructor gets every value; JSON with only url and title leaves 0xfffffffc,
        // which takes the else branch with bits 2, 3 and 4 set.
        return if (mask == 0xffff_ffe0.toInt()) {
            RestMenuItem(
                url = url as String,
                title = title as String,
                shortTitle = shortTitle as String,
                icon = icon as String,
                highlighted = highlighted
            )
        } else {
            // The parameter types must match the defaults constructor exactly: the five
            // properties, then the Int mask, then the marker type; any mismatch throws
            // NoSuchMethodException here.
            val localConstructor = constructorRef ?: RestMenuItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Absent properties are passed as null or false, but the constructor ignores them
            // because their mask bits are set; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                url,
                title,
                shortTitle,
                icon,
                highlighted,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RestMenuItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("short_title")
        stringAdapter.toJson(writer, value.shortTitle)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("highlighted")
        booleanAdapter.toJson(writer, value.highlighted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestMenuItem)"
    }
}
