/*
 * Converts the RefactorDealsResponse JSON object to and from the Kotlin type, handing each of its
 * eight keys to a Moshi adapter that is built once in the constructor. fromJson accepts keys in
 * any order and records in a bitmask which keys appeared. If every key appeared it calls the
 * primary constructor; otherwise it calls a cached reflective constructor that gives the absent
 * properties their Kotlin defaults. toJson writes all eight keys back under the same names.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefactorDealsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorDealsResponse>() {
    /**
     * Each name's position here is the index selectName returns, the matching when branch and the
     * mask bit cleared, so reordering this list means changing all three; "related.results" is
     * matched as one literal key containing a dot, and "objects" fills products.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("department_filters",
        "meta", "objects", "meta_title", "search", "canonical_url", "featured",
        "related.results")

    private val nullableListOfRefactorDepartmentFilterAdapter:
            JsonAdapter<List<RefactorDepartmentFilter>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RefactorDepartmentFilter::class.java), emptySet(), "departmentFilters")

    private val nullableRefactorDealsMetaAdapter:
            JsonAdapter<RefactorDealsMeta?> = moshi.adapter(RefactorDealsMeta::class.java,
        emptySet(), "meta")

    /**
     * Shared by the objects and featured keys, since both hold product lists.
     */
    private val nullableListOfRefactorProductAdapter:
            JsonAdapter<List<RefactorProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        RefactorProduct::class.java), emptySet(), "products")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "metaTitle")

    /**
     * Requested with the NullToFalseBoolean qualifier, so the Moshi instance needs a factory for
     * that annotation or building this adapter fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        setOf(NullToFalseBoolean()),
        "search")

    private val nullableRefactorDealsRelatedAdapter:
            JsonAdapter<RefactorDealsRelated?> = moshi.adapter(RefactorDealsRelated::class.java,
        emptySet(), "related")

    /**
     * Caches the defaults constructor after its first reflective lookup; two threads racing on the
     * first call just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorDealsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RefactorDealsResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): RefactorDealsResponse {
        var departmentFilters: List<RefactorDepartmentFilter>? = null
        var meta: RefactorDealsMeta? = null
        var products: List<RefactorProduct>? = null
        var metaTitle: String? = null
        // Starts as false, not null, because the fallback path passes it to a primitive boolean
        // parameter, where null would make newInstance fail; if bit 4 is still set the constructor
        // ignores it.
        var search: Boolean? = false
        var canonicalUrl: String? = null
        var featured: List<RefactorProduct>? = null
        var related: RefactorDealsRelated? = null
        reader.beginObject()
        // All bits start set and key index n clears bit n, so any bit still set after the loop
        // marks a property whose key never appeared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are consumed and dropped so
                    // that they don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    departmentFilters = nullableListOfRefactorDepartmentFilterAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffe.toInt())
                }
                1 -> {
                    meta = nullableRefactorDealsMetaAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffd.toInt())
                }
                2 -> {
                    products = nullableListOfRefactorProductAdapter.fromJson(reader)
                    mask = (mask and 0xfffffffb.toInt())
                }
                3 -> {
                    metaTitle = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0xfffffff7.toInt())
                }
                4 -> {
                    // A null from the qualified adapter is treated as bad input, and
                    // unexpectedNull names both the property and its JSON key.
                    search = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search",
                        "search", reader)

                    mask = (mask and 0xffffffef.toInt())
                }
                5 -> {
                    canonicalUrl = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0xffffffdf.toInt())
                }
                6 -> {
                    featured = nullableListOfRefactorProductAdapter.fromJson(reader)
                    mask = (mask and 0xffffffbf.toInt())
                }
                7 -> {
                    related = nullableRefactorDealsRelatedAdapter.fromJson(reader)
                    mask = (mask and 0xffffff7f.toInt())
                }
            }
        }
        reader.endObject()
        // Every property was present: call the constructor directly, otherwise use the defaults constructor
        return if (mask == 0xffffff00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RefactorDealsResponse(
                departmentFilters = departmentFilters,
                meta = meta,
                products = products,
                metaTitle = metaTitle,
                search = search as Boolean,
                canonicalUrl = canonicalUrl,
                featured = featured,
                related = related
            )
        } else {
            // Example: a body with only meta and objects clears bits 1 and 2, giving mask
            // 0xfffffff9, which is not 0xffffff00; the bits left set (0 and 3 to 7) make
            // departmentFilters, metaTitle, search, canonicalUrl, featured and related take their
            // defaults.
            val localConstructor: Constructor<RefactorDealsResponse> =
                this.constructorRef ?: RefactorDealsResponse::class.java.getDeclaredConstructor(
                    List::class.java, RefactorDealsMeta::class.java, List::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    List::class.java, RefactorDealsRelated::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments must follow the signature looked up above: the eight properties, then
            // mask, then null for the marker parameter.
            localConstructor.newInstance(
                departmentFilters,
                meta,
                products,
                metaTitle,
                search,
                canonicalUrl,
                featured,
                related,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefactorDealsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match the options list, so this adapter can read back its own output.
        writer.beginObject()
        writer.name("department_filters")
        nullableListOfRefactorDepartmentFilterAdapter.toJson(writer, value_.departmentFilters)
        writer.name("meta")
        nullableRefactorDealsMetaAdapter.toJson(writer, value_.meta)
        writer.name("objects")
        nullableListOfRefactorProductAdapter.toJson(writer, value_.products)
        writer.name("meta_title")
        nullableStringAdapter.toJson(writer, value_.metaTitle)
        writer.name("search")
        booleanAdapter.toJson(writer, value_.search)
        writer.name("canonical_url")
        nullableStringAdapter.toJson(writer, value_.canonicalUrl)
        writer.name("featured")
        nullableListOfRefactorProductAdapter.toJson(writer, value_.featured)
        writer.name("related.results")
        nullableRefactorDealsRelatedAdapter.toJson(writer, value_.related)
        writer.endObject()
    }
}
