/*
 * Parses a JSON array of notification objects into a RefactorWidgetResponse and keeps the whole
 * array, serialized again by Gson, as raw text next to the parsed list. The Factory gives this
 * adapter to Moshi only for RefactorWidgetResponse and wires in Moshi's RefactorNotification
 * adapter. Each array element is turned back into a JSON string and parsed by that adapter.
 */
package com.norvotec.refactorresponse

import com.google.gson.Gson
import com.norvotec.refactormodel.RefactorNotification
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Instrumented
class RefactorWidgetResponseAdapter(private val notificationAdapter: JsonAdapter<RefactorNotification>) : JsonAdapter<RefactorWidgetResponse>() {
    @FromJson
    override fun fromJson(reader: JsonReader): RefactorWidgetResponse? {
        var widgetResponse: RefactorWidgetResponse? = null
        // Only an array or null is handled. Any other token is skipped and null is returned.
        var jsonElement = reader.peek()
        when (jsonElement) {
            JsonReader.Token.BEGIN_ARRAY -> {
                val gson = Gson()
                val notifications = mutableListOf<RefactorNotification>()
                // The whole array is consumed in one call as plain lists and maps, so the reader
                // ends up past it.
                val jsonList = reader.readJsonValue() as? List<*>
                val rawJson = GsonInstrumentation.toJson(gson, jsonList)
                if (jsonList != null) {
                    for (item in jsonList) {
                        // Each element makes a round trip through a JSON string. Only non-null
                        // results are kept, so the list can hold fewer entries than the array.
                        val notification = notificationAdapter.fromJson(GsonInstrumentation.toJson(gson, item as? Map<*, *>))
                        if (notification != null) {
                            notifications.add(notification)
                        }
                    }
                }
                widgetResponse = RefactorWidgetResponse(notifications, rawJson)
            }

            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
            }

            else -> reader.skipValue()
        }
        return widgetResponse
    }

    // Writing is not supported; this adapter only reads.
    override fun toJson(writer: JsonWriter, value: RefactorWidgetResponse?) {
    }

    class Factory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Returning null lets Moshi try its other factories for every other type.
            if (Types.getRawType(type) != RefactorWidgetResponse::class.java) return null
            return RefactorWidgetResponseAdapter(moshi.adapter(RefactorNotification::class.java))
        }
    }
}
