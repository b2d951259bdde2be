/*
 * Moshi reads the whole response as an untyped map and list tree. Each object entry is then turned
 * back into JSON text with Gson and parsed by a typed Moshi adapter. The Factory supplies this
 * adapter only for RefactorHomeResponse, taking the product and banner adapters from the same
 * Moshi instance.
 */
package com.norvotec.refactorresponse

import api.adapter.ProductSummary
import com.google.gson.Gson
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Decodes a response of the form
 *
 *  {
 *    "meta": { "page": 1, "has_next": false, ... },
 *    "objects": [ { "type": "product", ... }, { "type": "banner", ... } ]
 *  }
 *
 * where each entry of "objects" is decoded as a [RefactorProduct] or a [RestBanner]
 * depending on its "type"; entries of any other type are skipped.
 */
class RefactorHomeResponseAdapter private constructor(
    private val productAdapter: JsonAdapter<RefactorProduct>,
    private val restBannerAdapter: JsonAdapter<RestBanner>,
) : JsonAdapter<RefactorHomeResponse>() {

    @FromJson
    override fun fromJson(reader: JsonReader): RefactorHomeResponse? {
        // A top-level value that is not a JSON object yields null instead of an exception.
        val map = reader.readJsonValue() as? Map<*, *> ?: return null
        val meta = map["meta"] as? Map<*, *>
        val hasNext = meta?.get("has_next") as? Boolean ?: false
        // readJsonValue gives JSON numbers as Double, so page 2 arrives as 2.0 and is cast, then
        // truncated. Missing meta means page 0 and hasNext false.
        val page = (meta?.get("page") as? Double)?.toInt() ?: 0
        val objects = (map["objects"] as? List<*>) as? List<Map<String, *>>

        // collect the products and banners, skipping any other entries
        val models = arrayListOf<ProductSummary>()
        objects?.forEach { item ->
            val model = item["type"].let { type ->
                if (type == "product") {
                    // The entry map is turned back into a JSON string because the typed adapter
                    // parses text, not a map.
                    val gson = Gson()
                    val productJson = if (gson !is Gson) {
                        gson.toJson(item)
                    } else {
                        GsonInstrumentation.toJson(gson, item)
                    }
                    productAdapter.fromJson(productJson)
                } else if (type == "banner") {
                    val gson = Gson()
                    val productJson = if (gson !is Gson) {
                        gson.toJson(item)
                    } else {
                        GsonInstrumentation.toJson(gson, item)
                    }

                    restBannerAdapter.fromJson(productJson)
                } else {
                    null
                }
            }
            // Entries of another type, or ones the adapter decodes to null, are left out, so
            // models keeps only accepted entries in their original order.
            model?.let { models.add(it) }
        }

        return RefactorHomeResponse(models, RefactorHomeResponse.Meta(hasNext, page))
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: RefactorHomeResponse?) {
        // do nothing
    }

    class Factory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Returning null lets Moshi try its other factories for any other type.
            if (Types.getRawType(type) != RefactorHomeResponse::class.java) return null

            // The two adapters are fetched once per create call and reused for every entry this
            // adapter decodes.
            val productAdapter = moshi.adapter(RefactorProduct::class.java)
            val restBannerAdapter = moshi.adapter(RestBanner::class.java)
            return RefactorHomeResponseAdapter(productAdapter, restBannerAdapter)
        }
    }
}
