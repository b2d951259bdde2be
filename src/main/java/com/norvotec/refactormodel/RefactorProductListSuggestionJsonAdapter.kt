/*
 * Converts a product-list suggestion to and from a JSON object with optional string keys title,
 * url and department. fromJson clears one bit of a mask for each key it reads. If all three were
 * read it calls the constructor directly; otherwise it passes the mask to Kotlin's
 * default-argument constructor, which is found once by reflection and cached in constructorRef.
 * toJson writes the three keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefactorProductListSuggestionJsonAdapter(moshi: Moshi): JsonAdapter<RefactorProductListSuggestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "url", "department",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "title",
    )

    @Volatile
    private var constructorRef: Constructor<RefactorProductListSuggestion>? = null

    override fun fromJson(reader: JsonReader): RefactorProductListSuggestion {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        var department: String? = null
        // The bits are title 1, url 2 and department 4, and a bit left set makes the constructor
        // use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    department = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, when only title is present the mask is 0xfffffffe, so url and department
        // take their defaults. Those defaults are null, like the unread locals, so both branches
        // give the same values.
        return if (mask == 0xfffffff8.toInt()) {
            RefactorProductListSuggestion(
                title = title,
                url = url,
                department = department,
            )
        } else {
            // The parameter list is the three strings, the Int mask and the marker. It must track
            // the model's constructor, or the lookup throws NoSuchMethodException.
            val constructor = constructorRef ?: RefactorProductListSuggestion::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            constructor.newInstance(
                title,
                url,
                department,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorProductListSuggestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("department")
        stringAdapter.toJson(writer, value.department)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProductListSuggestion)"
}
