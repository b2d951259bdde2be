/*
 * Converts RefactorStoreLightProduct to and from a JSON object holding one storeproduct key, and
 * hands the nested value to the RefactorProduct adapter from the given Moshi instance. The product
 * parameter has no default, so reading needs no presence mask and always calls the primary
 * constructor.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefactorStoreLightProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorStoreLightProduct>() {
    private val options = JsonReader.Options.of("storeproduct")

    private val nullableProductAdapter: JsonAdapter<RefactorProduct?> =
        moshi.adapter(RefactorProduct::class.java, emptySet(), "product")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorStoreLightProduct)"
    }

    override fun fromJson(reader: JsonReader): RefactorStoreLightProduct {
        var product: RefactorProduct? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves product null, and a repeated key keeps the last value.
                0 -> product = nullableProductAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RefactorStoreLightProduct(product = product)
    }

    override fun toJson(writer: JsonWriter, value: RefactorStoreLightProduct?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("storeproduct")
        // A null product goes through the nested adapter, so its output follows that adapter and
        // the writer's null settings.
        nullableProductAdapter.toJson(writer, value.product)
        writer.endObject()
    }
}
