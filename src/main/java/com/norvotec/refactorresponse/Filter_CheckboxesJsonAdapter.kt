/*
 * Converts Filter.Checkboxes to and from a JSON object with Moshi, using one delegate adapter per
 * property that is built once when the adapter is created. fromJson reads keys in any order and
 * records in a bit mask which of the six defaulted properties appeared. It then calls the primary
 * constructor when all six appeared, or otherwise a cached reflective defaults constructor, so
 * absent properties keep their declared defaults. "field" has no default, so a missing or null
 * field aborts parsing. toJson writes all seven properties under their snake_case keys in a fixed
 * order.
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
import java.util.Collections.singleton
import com.norvotec.api.adapter.NullToEmptyString

class Filter_CheckboxesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter.Checkboxes>() {
    /**
     * The index of each name is the number selectName returns in fromJson, so reordering this list
     * means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "field",
        "title",
        "active",
        "show_search_bar",
        "search_url",
        "data",
        "groups",
    )

    private val fieldAdapter = moshi.adapter<FilterField>(
        FilterField::class.java,
        emptySet(),
        "field",
    )
    private val titleAdapter = moshi.adapter<String>(
        String::class.java,
        singleton<Annotation>(NullToEmptyString()),
        "title",
    )
    /**
     * Also used for "show_search_bar", which has the same Boolean type and qualifier.
     */
    private val activeAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        singleton<Annotation>(NullToFalseBoolean()),
        "active",
    )
    private val searchUrlAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "searchUrl",
    )
    /**
     * The element type is Option nested in Checkboxes with String as its single type argument, so
     * each "data" entry is decoded with V = String, while "groups" below uses List<String>.
     */
    private val dataAdapter = moshi.adapter<List<Filter.Checkboxes.Option<String>>>(
        Types.newParameterizedType(
            List::class.java,
            Util.ParameterizedTypeImpl(
                Filter.Checkboxes::class.java,
                Filter.Checkboxes.Option::class.java,
                String::class.java,
            ),
        ),
        emptySet(),
        "data",
    )
    private val groupsAdapter = moshi.adapter<List<Filter.Checkboxes.Option<List<String>>>?>(
        Types.newParameterizedType(
            List::class.java,
            Util.ParameterizedTypeImpl(
                Filter.Checkboxes::class.java,
                Filter.Checkboxes.Option::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
        ),
        emptySet(),
        "groups",
    )

    @Volatile
    private var constructor: Constructor<Filter.Checkboxes>? = null

    override fun fromJson(reader: JsonReader): Filter.Checkboxes {
        var field: FilterField? = null
        var title: String? = null
        // active and show_search_bar start at false rather than null because the defaults
        // constructor takes primitive booleans there, and reflection cannot pass null into them;
        // the placeholder is ignored while its mask bit stays set.
        var show_search_bar: Boolean? = false
        var active: Boolean? = false
        var search_url: String? = null
        var data: List<Filter.Checkboxes.Option<String>>? = null
        var groups: List<Filter.Checkboxes.Option<List<String>>>? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Bit i of the mask matches constructor parameter i: title clears bit 1 (0xFFFFFFFD)
            // and so on up to groups at bit 6 (0xFFFFFFBF), while field, parameter 0, never clears
            // bit 0 because it has no default. A repeated key overwrites the earlier value and
            // clears the same bit again, and unknown keys take the -1 branch and are skipped with
            // their values.
            when (reader.selectName(options)) {
                // A JSON null for field fails here; an absent field is detected only after the
                // loop.
                0 -> { field = fieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader) }
                1 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    active = activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    show_search_bar = activeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showSearchBar", "show_search_bar", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    // search_url, data and groups accept null, so an explicit null still counts as
                    // present and replaces the default.
                    search_url = searchUrlAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    groups = groupsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All defaulted properties were read, so the primary constructor can be used directly.
        if (mask == 0xFFFFFF81.toInt()) {
            // The !! operators cannot fail here, because each of those bits is cleared only after
            // a non-null value was stored; a document missing only "groups" would leave 0xFFFFFFC1
            // and skip this branch.
            return Filter.Checkboxes(
                field = field ?: throw Util.missingProperty("field_", "field", reader),
                title = title!!,
                active = active!!,
                showSearchBar = show_search_bar!!,
                searchUrl = search_url,
                data = data,
                groups = groups,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the absent properties.
        val localConstructor = constructor ?: Filter.Checkboxes::class.java.getDeclaredConstructor(
            FilterField::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructor = it }
        // The mask follows the seven properties and null fills the trailing marker parameter;
        // arguments whose bit is still set, such as a null title, are replaced by defaults inside
        // the constructor.
        return localConstructor.newInstance(
            field ?: throw Util.missingProperty("field_", "field", reader),
            title,
            active,
            show_search_bar,
            search_url,
            data,
            groups,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter.Checkboxes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        // showSearchBar goes out as "show_search_bar" and searchUrl as "search_url", the same keys
        // fromJson reads, so output parses back through this adapter.
        writer.beginObject()
        writer.name("field")
        fieldAdapter.toJson(writer, value.field)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("show_search_bar")
        activeAdapter.toJson(writer, value.showSearchBar)
        writer.name("search_url")
        searchUrlAdapter.toJson(writer, value.searchUrl)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter.Checkboxes)"
}
