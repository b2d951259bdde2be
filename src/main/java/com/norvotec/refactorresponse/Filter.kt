/*
 * Models filter widgets that Moshi decodes from JSON, picking the variant from the "widget" label
 * through the polymorphic factory in the companion object. Each variant carries a field and a
 * title. Checkboxes hold plain options and grouped options, Range holds numeric bounds with preset
 * items, and Links holds a flat list whose parent values form a tree. The annotations on boolean,
 * int and title fields turn JSON nulls into defaults.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

sealed interface Filter {
    val field: FilterField
    val title: String

    @JsonClass(generateAdapter = true)
    data class Checkboxes(
        override val field: FilterField,
        @NullToEmptyString
        override val title: String = "",
        @NullToFalseBoolean
        val active: Boolean = false,
        @NullToFalseBoolean
        @Json(name = "show_search_bar")
        val showSearchBar: Boolean = false,
        @Json(name = "search_url")
        val searchUrl: String? = null,
        val data: List<Option<String>>? = emptyList(),
        val groups: List<Option<List<String>>>? = emptyList()
    ) : Filter {
        /**
         * The value type differs by list: each entry in data carries one String, while each entry
         * in groups carries a List<String>.
         */
        @JsonClass(generateAdapter = true)
        data class Option<V>(
            val title: String? = null,
            val value: V,
            @NullToFalseBoolean
            val active: Boolean = false,
            val icon: FilterIcon? = null,
            @NullToZeroInt
            val count: Int = 1,
            @Json(name = "field_override")
            val fieldOverride: FilterField? = null,
            @Json(name = "icon_location")
            val iconLocation: FilterIconLocation? = null,
            @Json(name = "icon_only")
            val iconOnlyStr: String? = "false",
            @Json(name = "title_override")
            val titleOverride: String? = null,
            @NullToZeroInt
            val rank: Int = 0
        ) {
            /**
             * Only the text "true", in any letter case, gives true; a null, "false" or any other
             * text gives false.
             */
            val iconOnly: Boolean
                get() = iconOnlyStr?.equals("true", ignoreCase = true) == true
        }
    }

    @JsonClass(generateAdapter = true)
    data class Links(
        override val field: FilterField,
        @NullToEmptyString
        override val title: String = "",
        val data: List<Item>? = null,
    ) : Filter {
        /**
         * Top-level items are those whose parentValue is null or empty; when data is null the
         * sequence is empty.
         */
        val root: Sequence<Item> get() = data?.asSequence()?.filter {
            it.parentValue == null || it.parentValue == ""
        } ?: emptySequence()

        /**
         * Returns the active item with the most ancestors, so with active A at the top and active
         * B whose parent is A, B is returned because it has one ancestor against A's zero.
         * maxByOrNull keeps the first item on a tie and returns null when no item is active.
         */
        fun findDeepestActiveLink(): Item? {
            val active = data?.asSequence() ?: emptySequence()

            return active.filter { it.active }.maxByOrNull { countAncestors(it) }
        }

        /**
         * Walks up by matching parentValue against value, adding one per step. The parent chain
         * must end at a value no item carries, or at a null parentValue. A cycle recurses without
         * end.
         */
        private fun countAncestors(item: Item): Int {
            val parentValue = item.parentValue ?: return 0
            // A parent value that matches no item's value stops the walk, so that item counts as
            // having no further ancestors.
            val parent = data?.find { it.value == parentValue } ?: return 0

            return countAncestors(parent) + 1
        }

        @JsonClass(generateAdapter = true)
        data class Item(
            val title: String? = "",
            val value: String? = null,
            @NullToFalseBoolean
            val active: Boolean = false,
            @Json(name = "parent")
            val parentValue: String? = null,
            val rank: Int? = null
        )
    }

    @JsonClass(generateAdapter = true)
    data class Range(
        override val field: FilterField,
        @NullToEmptyString
        override val title: String = "",
        @Json(name = "min_value")
        val minValue: Double? = null,
        @Json(name = "max_value")
        val maxValue: Double? = null,
        val data: List<Item>? = emptyList()
    ) : Filter {
        @JsonClass(generateAdapter = true)
        data class Item(
            val title: String? = "",
            val value: String? = "",
            @NullToFalseBoolean
            val active: Boolean = false
        )
    }

    companion object {
        /**
         * The labels "checkbox" and "collapsible" both decode to Checkboxes. An unrecognised label
         * decodes to null instead of failing.
         */
        val adapter: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(Filter::class.java, "widget")
            .withSubtype(Checkboxes::class.java, "checkbox")
            .withSubtype(Checkboxes::class.java, "collapsible")
            .withSubtype(Range::class.java, "range")
            .withSubtype(Links::class.java, "link")
            .withDefaultValue(null)
    }
}
