/*
 * Converts RefactorProductDisplay to and from JSON with Moshi. fromJson reads one object, routing
 * each recognised key by its options index to a delegate adapter and leaving any absent key's
 * property null. Because there are no defaults, no mask or reflective constructor is involved.
 * toJson writes all five keys in a fixed order.
 */
package com.norvotec.refactorresponse

/**
 * Holds no mutable state beyond the delegates resolved from moshi when it is built.
 */
class RefactorProductDisplayJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.norvotec.refactorresponse.RefactorProductDisplay>() {
    /**
     * Index order here must match the when branches in fromJson. textBanners travels under the
     * JSON key links.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("banners", "links", "navigations",
            "attribute_title", "extra")

    /**
     * Built from a List type parameterized with RestBanner. The nullable element type declared
     * here is narrowed later by an unchecked cast.
     */
    private val nullableListOfNullableRestBannerAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.norvotec.refactormodel.RestBanner?>?>
            =
            moshi.adapter<kotlin.collections.List<com.norvotec.refactormodel.RestBanner?>?>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
            com.norvotec.refactormodel.RestBanner::class.java),
            kotlin.collections.emptySet(), "banners")

    private val nullableListOfNullableRestTextBannerAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.norvotec.refactormodel.RestTextBanner?>?>
            =
            moshi.adapter<kotlin.collections.List<com.norvotec.refactormodel.RestTextBanner?>?>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
            com.norvotec.refactormodel.RestTextBanner::class.java),
            kotlin.collections.emptySet(), "textBanners")

    private val nullableListOfNullableProductNavigationAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.norvotec.refactormodel.ProductNavigation?>?>
            =
            moshi.adapter<kotlin.collections.List<com.norvotec.refactormodel.ProductNavigation?>?>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
            com.norvotec.refactormodel.ProductNavigation::class.java),
            kotlin.collections.emptySet(), "navigations")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
            moshi.adapter<kotlin.String?>(String::class.java, kotlin.collections.emptySet(),
            "attributeTitle")

    /**
     * Values typed Any are left to the Moshi instance's Object handling, so this class does not
     * fix their runtime types.
     */
    private val nullableMapOfStringAndAnyAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>?> =
            moshi.adapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>?>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.Map::class.java,
            kotlin.String::class.java, kotlin.Any::class.java), kotlin.collections.emptySet(),
            "extra")

    /**
     * 44 is the exact length: 21 for GeneratedJsonAdapter( plus 22 for RefactorProductDisplay plus
     * 1 for the closing parenthesis.
     */
    override fun toString(): kotlin.String =
            buildString(44) { append("GeneratedJsonAdapter(").append("RefactorProductDisplay").append(')') }

    /**
     * Each property starts null and stays null when its key is missing, which the data class
     * allows because all five parameters are nullable. A repeated key keeps its last value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.norvotec.refactorresponse.RefactorProductDisplay {
        var banners: kotlin.collections.List<com.norvotec.refactormodel.RestBanner?>? =
                null
        var textBanners: kotlin.collections.List<com.norvotec.refactormodel.RestTextBanner?>?
                = null
        var navigations: kotlin.collections.List<com.norvotec.refactormodel.ProductNavigation?>?
                = null
        var attributeTitle: kotlin.String? = null
        var extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped: selectName returns -1 without consuming the name,
                    // so both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    banners = nullableListOfNullableRestBannerAdapter.fromJson(reader)
                }
                1 -> {
                    textBanners = nullableListOfNullableRestTextBannerAdapter.fromJson(reader)
                }
                2 -> {
                    navigations = nullableListOfNullableProductNavigationAdapter.fromJson(reader)
                }
                3 -> {
                    attributeTitle = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    extra = nullableMapOfStringAndAnyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The unchecked casts only restate the static types for the constructor; at runtime
        // nothing inspects list elements or map values.
        @Suppress("UNCHECKED_CAST")
        val result = com.norvotec.refactorresponse.RefactorProductDisplay(
            banners = banners as kotlin.collections.List<com.norvotec.refactormodel.RestBanner>?, 
            textBanners = textBanners as kotlin.collections.List<com.norvotec.refactormodel.RestTextBanner>?,
            navigations = navigations as kotlin.collections.List<com.norvotec.refactormodel.ProductNavigation>?,
            attributeTitle = attributeTitle,
            extra = extra as kotlin.collections.Map<kotlin.String, kotlin.Any>?
        )
        return result
    }

    /**
     * All five keys are always written, null or not, in the same order as options.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.norvotec.refactorresponse.RefactorProductDisplay?) {
        // A null argument throws instead of producing JSON null; a nullSafe() wrapper handles null
        // before this method runs.
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        nullableListOfNullableRestBannerAdapter.toJson(writer, value_.banners)
        writer.name("links")
        nullableListOfNullableRestTextBannerAdapter.toJson(writer, value_.textBanners)
        writer.name("navigations")
        nullableListOfNullableProductNavigationAdapter.toJson(writer, value_.navigations)
        writer.name("attribute_title")
        nullableStringAdapter.toJson(writer, value_.attributeTitle)
        writer.name("extra")
        nullableMapOfStringAndAnyAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }
}
