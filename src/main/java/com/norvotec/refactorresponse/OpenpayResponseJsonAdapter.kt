/*
 * Converts OpenpayResponse to and from JSON through Moshi. Reading stores gateway_result,
 * order_state and form in locals without null or presence checks, so absent keys give null. Only
 * form has a constructor default, so only its key clears a bit in mask0. That bit decides between
 * the direct constructor and a reflectively found synthetic defaults constructor cached in
 * constructorRef. Writing always emits all three keys.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class OpenpayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenpayResponse>() {
    /**
     * Index 0 is gateway_result, 1 is order_state and 2 is form, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateway_result",
            "order_state", "form")

    private val gatewayResultAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "gatewayResult")

    private val orderStateAdapter: JsonAdapter<RefactorOrder?> =
            moshi.adapter<RefactorOrder?>(RefactorOrder::class.java, emptySet(), "orderState")

    private val formAdapter: JsonAdapter<OpenpayForm?> =
            moshi.adapter<OpenpayForm?>(OpenpayForm::class.java, emptySet(), "form")

    /**
     * Volatile so the constructor found on one thread is visible on others; concurrent first reads
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<OpenpayResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OpenpayResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenpayResponse {
        var gatewayResult: String? = null
        var orderState: RefactorOrder? = null
        var form: OpenpayForm? = null

        // Bit 2 stands for form; the other bits are never cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gatewayResult = gatewayResultAdapter.fromJson(reader)
                }
                1 -> {
                    orderState = orderStateAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so the direct constructor gets
                    // null rather than the default.
                    form = formAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with form present, masking -1 with 0xfffffffb gives 0xfffffffb and the direct
        // call runs; without it, mask0 stays -1 and the reflective branch runs with bit 2 set.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OpenpayResponse(
                    gatewayResult,
                    orderState,
                    form
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OpenpayResponse> =
                this.constructorRef ?: OpenpayResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    RefactorOrder::class.java,
                    OpenpayForm::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                    gatewayResult,
                    orderState,
                    form,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OpenpayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway_result")
        gatewayResultAdapter.toJson(writer, value.gatewayResult)
        writer.name("order_state")
        orderStateAdapter.toJson(writer, value.orderState)
        writer.name("form")
        formAdapter.toJson(writer, value.form)
        writer.endObject()
    }
}
