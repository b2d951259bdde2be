/*
 * Converts RefactorZipPayResponse to and from JSON with the keys "gateway_result", "order_state"
 * and "url". One nullable string adapter serves both string fields. fromJson records in a bit mask
 * which keys with defaults it read. It then calls either the primary constructor or a cached
 * reflective one that fills in those defaults.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorZipPayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorZipPayResponse?>() {
    @Volatile
    private var constructorRef: Constructor<RefactorZipPayResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("gateway_result", "order_state", "url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "gatewayResult")
    private val orderStateAdapter: JsonAdapter<RefactorOrder?> = moshi.adapter(RefactorOrder::class.java, emptySet(), "orderState")
    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorZipPayResponse)"
    }

    override fun fromJson(reader: JsonReader): RefactorZipPayResponse {
        var gatewayResult: String? = null
        var orderState: RefactorOrder? = null
        var url: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No mask bit changes here because gatewayResult has no default value. If the key
                // is missing, gatewayResult stays null and is passed as null.
                0 -> gatewayResult = stringAdapter.fromJson(reader)
                1 -> {
                    orderState = orderStateAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bit 1 (order_state) and bit 2 (url) cleared: -1 - 2 - 4.
        return if (mask == -7) {
            RefactorZipPayResponse(gatewayResult, orderState, url)
        } else {
            val localConstructor =
                constructorRef ?: RefactorZipPayResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    RefactorOrder::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    constructorRef = this
                }
            // For example, if only gateway_result was read, mask stays -1, so orderState and url
            // take their default of null.
            localConstructor.newInstance(gatewayResult, orderState, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorZipPayResponse?) {
        // Null values are refused here; a caller that needs to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway_result")
        stringAdapter.toJson(writer, value.gatewayResult)
        writer.name("order_state")
        orderStateAdapter.toJson(writer, value.orderState)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
