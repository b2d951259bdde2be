/*
 * Turns a JSON order payload into a RefactorOrderResponse by reading it into a generic map and
 * then re-serializing parts of that map with Gson. Those JSON strings are handed to Moshi adapters
 * for the error and order types. The Factory supplies this adapter only for RefactorOrderResponse
 * and takes both delegate adapters from the Moshi instance that asks for it.
 */
package com.norvotec.refactorresponse

import com.google.gson.Gson
import com.norvotec.refactormodel.RefactorOrder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Instrumented
class RefactorOrderResponseAdapter(
    private val errorAdapter: JsonAdapter<RefactorOrderError>,
    private val orderAdapter: JsonAdapter<RefactorOrder>
) : JsonAdapter<RefactorOrderResponse>() {
    // Writing is not supported; nothing is emitted
    @ToJson
    override fun toJson(writer: JsonWriter, value: RefactorOrderResponse?) {}

    @FromJson
    override fun fromJson(reader: JsonReader): RefactorOrderResponse? {
        // A payload that is not a JSON object yields a null response rather than an exception.
        val orderMap = (reader.readJsonValue() as? Map<String, Any?>) ?: return null
        val countryString = orderMap["default_country"] as? String
        // A missing or non-object errors entry leaves errorMap null before it is serialized.
        val errorMap = orderMap["errors"] as? Map<String, Any?>
        val gson = Gson()
        val errorJson = GsonInstrumentation.toJson(gson, errorMap)
        val errorData = errorAdapter.fromJson(errorJson)
        // The whole map is serialized, errors included, so the order adapter sees the full
        // original payload.
        val orderJson = GsonInstrumentation.toJson(gson, orderMap)
        // Attach the parsed errors to the order
        val orderData = orderAdapter.fromJson(orderJson)?.let {
            // copy overwrites whatever errors the order adapter read with errorData, so the order
            // and the response end up holding the same error value.
            it.copy(
                errors = errorData
            )
        }
        return RefactorOrderResponse().apply {
            defaultCountry = countryString
            order = orderData
            error = errorData
        }
    }

    class Factory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            if (Types.getRawType(type) != RefactorOrderResponse::class.java) return null
            return RefactorOrderResponseAdapter(moshi.adapter(RefactorOrderError::class.java), moshi.adapter(RefactorOrder::class.java))
        }
    }
}
