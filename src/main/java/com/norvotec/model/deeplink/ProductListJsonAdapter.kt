/*
 * Converts ProductList to and from a JSON object whose five keys are all optional. fromJson sends
 * each key, by its options index, to the matching adapter. Absent, null and unknown keys therefore
 * all leave the field null, and no property check follows endObject. toJson writes every key in
 * the order of options and passes nulls through to the adapters.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductListJsonAdapter(moshi: Moshi) : JsonAdapter<ProductList>() {
    private val options: JsonReader.Options
    private val categoriesAdapter: JsonAdapter<List<String>?>
    /**
     * Nullable String adapter shared by brand, department and collection.
     */
    private val stringAdapter: JsonAdapter<String?>
    private val queryParametersAdapter: JsonAdapter<Map<String, List<String>>?>

    init {
        // The order here fixes the indices used in fromJson, from 0 for categories through 4 for
        // query_params.
        this.options = JsonReader.Options.of("categories", "brand", "department", "collection", "query_params")
        this.categoriesAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java, String::class.java
            ), emptySet(), "categories"
        )
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "brand")
        this.queryParametersAdapter = moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java, Types.newParameterizedType(
                    List::class.java, String::class.java
                )
            ),
            emptySet(),
            "queryParameters"
        )
    }

    override fun fromJson(reader: JsonReader): ProductList? {
        var categories: List<String>? = null
        var brand: String? = null
        var department: String? = null
        var collection: String? = null
        var queryParameters: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categories = this.categoriesAdapter.fromJson(reader)
                // brand, department and collection accept a JSON null without error, unlike the
                // required fields of the other destinations.
                1 -> brand = this.stringAdapter.fromJson(reader)
                2 -> department = this.stringAdapter.fromJson(reader)
                3 -> collection = this.stringAdapter.fromJson(reader)
                4 -> queryParameters = this.queryParametersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty object {} yields a ProductList with all five fields null.
        return ProductList(categories, brand, department, collection, queryParameters)
    }

    override fun toJson(writer: JsonWriter, value: ProductList?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("categories")
        this.categoriesAdapter.toJson(writer, value.categories)
        writer.name("brand")
        this.stringAdapter.toJson(writer, value.brand)
        writer.name("department")
        this.stringAdapter.toJson(writer, value.department)
        writer.name("collection")
        this.stringAdapter.toJson(writer, value.collection)
        writer.name("query_params")
        this.queryParametersAdapter.toJson(writer, value.queryParameters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductList)"
}
