/*
 * Converts between JSON objects and AffiliateShopItems with Moshi, mapping the JSON key results to
 * the items property. fromJson reads keys until the object ends and passes the results value to a
 * list adapter built for RefactorProduct elements, skipping every other key. A null results value
 * or a missing results key throws an error that names both items and results. toJson writes the
 * list under results and rejects a null instance.
 */
package com.norvotec.responses

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class AffiliateShopItemsJsonAdapter(moshi: Moshi): JsonAdapter<AffiliateShopItems>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")
    /**
     * Moshi builds this adapter from the parameterized list type and converts each element with
     * its RefactorProduct adapter.
     */
    private val nullableListOfRefactorProductAdapter: JsonAdapter<List<RefactorProduct>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, RefactorProduct::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): AffiliateShopItems {
        // Stays null until results is read, so a missing key can be detected after the loop; a
        // repeated results key keeps the last list.
        var nullableList: List<RefactorProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName: Int = reader.selectName(options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (selectName == 0) {
                val fromJson: List<RefactorProduct>? = nullableListOfRefactorProductAdapter.fromJson(reader)
                if (fromJson != null) {
                    nullableList = fromJson
                } else {
                    throw JsonFailures.unexpectedNull("items", "results", reader)
                }
            }
        }
        reader.endObject()
        val list = nullableList
        if (list != null) {
            return AffiliateShopItems(list)
        }
        throw JsonFailures.missingProperty("items", "results", reader)
    }

    override fun toJson(writer: JsonWriter, value_: AffiliateShopItems?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfRefactorProductAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AffiliateShopItems)"
}
