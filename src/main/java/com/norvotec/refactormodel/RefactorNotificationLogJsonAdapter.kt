/*
 * Reads and writes RefactorNotificationLog as JSON, including two keys the constructor does not
 * take: createdDate goes to relativeTime and code goes to code, both set after construction.
 * fromJson records in a bit mask which of the five constructor parameters appeared, so absent ones
 * can take their Kotlin defaults through a defaults constructor that is looked up by reflection
 * and cached. toJson writes all seven keys and fills an unset code from the url.
 */
package com.norvotec.refactormodel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class RefactorNotificationLogJsonAdapter(moshi: Moshi): JsonAdapter<RefactorNotificationLog>() {
    /**
     * Indexes 0 to 4 are constructor parameters with mask bits 1, 2, 4, 8 and 16; indexes 5 and 6
     * are properties that are assigned after construction.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "url", "published_at", "type", "createdDate", "code")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), "title")
    @Volatile
    private var constructorCache: Constructor<RefactorNotificationLog>? = null

    override fun fromJson(reader: JsonReader): RefactorNotificationLog {
        var showRelativeTime = false
        var showCode: Boolean? = null
        var title: String? = null
        var subtitle: String? = null
        var url: String? = null
        var publishedAt: String? = null
        var type: String? = null
        var createdDate: String? = null
        var code: String? = null
        // Every bit starts set, marking each parameter as defaulted, and each key that is read
        // clears its bit. For example, if only title and url are present, the mask is -1 with bits
        // 1 and 4 cleared, which is -6, so subtitle, published_at and type fall back to their
        // defaults.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subtitle = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    publishedAt = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    createdDate = this.stringAdapter.fromJson(reader)
                    // The flag marks the key as present, so even an explicit JSON null is assigned
                    // after construction.
                    showRelativeTime = true
                }
                6 -> {
                    code = this.stringAdapter.fromJson(reader)
                    showCode = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five constructor parameters were read, so no defaults are needed
        if (mask == -32) {
            // -32 has every bit set except the low five, so this branch is reached only when all
            // five keys appeared.
            return RefactorNotificationLog(
                    title = title,
                    subtitle = subtitle,
                    url = url,
                    createdAtString = publishedAt,
                    type = type
                ).also {
                    if (showRelativeTime) {
                        // A value assigned here is returned as is by the getter, which computes a
                        // value only while the field is null.
                        it.relativeTime = createdDate
                    }
                    if (showCode == true) {
                        it.code = code
                    }
                }
        } else {
            // Synthetic constructor that applies defaults for the parameters marked in mask
            val localConstructor: Constructor<RefactorNotificationLog> = this.constructorCache ?: RefactorNotificationLog::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = localConstructor

            // Passing the mask lets the constructor use the default for each parameter whose bit
            // is still set, in place of the null passed for it.
            return localConstructor.newInstance(title, subtitle, url, publishedAt, type, mask, null).also {
                if (showRelativeTime) {
                    it.relativeTime = createdDate
                }
                if (showCode == true) {
                    it.code = code
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorNotificationLog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("subtitle")
            this.stringAdapter.toJson(writer, value.subtitle)
            writer.name("url")
            this.stringAdapter.toJson(writer, value.url)
            writer.name("published_at")
            this.stringAdapter.toJson(writer, value.createdAtString)
            writer.name("type")
            this.stringAdapter.toJson(writer, value.type)
            writer.name("createdDate")
            // Reading relativeTime may compute it from createdAtString, and this throws if that
            // string does not parse with the expected pattern.
            this.stringAdapter.toJson(writer, value.relativeTime)
            writer.name("code")
            // Fall back to the "code" query parameter of the url
            value.code ?: value.url?.let { Uri.parse(it) }?.run{
                // The query value is stored on the instance being written, so serialising changes
                // value.code; a url without a code parameter leaves it null.
                value.code = getQueryParameter("code")
            }
            this.stringAdapter.toJson(writer, value.code)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(RefactorNotificationLog)")
        return sb.toString()
    }
}
