/*
 * Converts RefactorDepartmentFilter to and from a JSON object with the keys active, title, field,
 * widget and data, where data carries the categories list. fromJson reads the object once and
 * hands each known key to a member adapter obtained from Moshi. It skips unknown keys and clears
 * one mask bit for each key it sees. If every key was present, it calls the primary constructor;
 * otherwise it passes the mask to a reflective defaults constructor that is looked up once and
 * cached.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RefactorDepartmentFilterJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorDepartmentFilter>() {
    /**
     * The index of each name matches a when branch in fromJson: 0 active, 1 title, 2 field, 3
     * widget, 4 data. Reordering the names means renumbering the branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "title", "field", "widget", "data")
    /**
     * The NullToFalseBoolean qualifier makes Moshi pick the adapter registered for that annotation
     * rather than the plain Boolean one.
     */
    private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        setOf(NullToFalseBoolean()), "active")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")
    private val categoriesAdapter: JsonAdapter<List<RefactorDepartmentFilterCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        RefactorDepartmentFilterCategory::class.java), emptySet(), "categories")
    /**
     * Volatile makes a constructor found by one thread visible to others. Two threads that race
     * here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorDepartmentFilter>? = null

    override fun fromJson(reader: JsonReader): RefactorDepartmentFilter = reader.run {
        var active: Boolean = false
        var title: String? = null
        var field: String? = null
        var widget: String? = null
        var categories: List<RefactorDepartmentFilterCategory>? = null
        // All bits start set. Reading a key clears its bit (active 1, title 2, field 4, widget 8,
        // data 16), so a bit that is still set marks a key absent from the JSON.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        active = activeAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("active", "active", this)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        title = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        field = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 4.inv()
                    }
                    3 -> {
                        widget = stringAdapter.fromJson(reader)
                        mask0 = mask0 and 8.inv()
                    }
                    4 -> {
                        categories = categoriesAdapter.fromJson(reader)
                        mask0 = mask0 and 16.inv()
                    }
                }
        }
        endObject()
        // -32 is -1 with its low five bits cleared, meaning every key was present. For example, an
        // object holding only active and title leaves mask0 at -4, which sends control to the else
        // branch.
        if(mask0 == -32) {
            RefactorDepartmentFilter(active, title, field, widget, categories)
        } else {
            // Some properties were absent: let the defaults constructor fill them in from the mask
            val localConstructor = constructorRef ?: RefactorDepartmentFilter::class.java
                .getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, List::class.java,
                        Integer.TYPE, DefaultConstructorMarker::class.java)
                        .also { constructorRef = it }
            // The set bits in mask0 tell the defaults constructor which arguments to replace with
            // the class's declared defaults. The trailing null fills the DefaultConstructorMarker
            // slot.
            localConstructor.newInstance(active, title, field, widget, categories, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorDepartmentFilter?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("active")
            activeAdapter.toJson(writer, value.active)
            name("title")
            stringAdapter.toJson(writer, value.title)
            name("field")
            stringAdapter.toJson(writer, value.field)
            name("widget")
            stringAdapter.toJson(writer, value.widget)
            // The categories list is written under the key data, the same name fromJson reads it
            // from.
            name("data")
            categoriesAdapter.toJson(writer, value.categories)
            endObject()
        }
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter")
        append("(RefactorDepartmentFilter)")
    }
}
