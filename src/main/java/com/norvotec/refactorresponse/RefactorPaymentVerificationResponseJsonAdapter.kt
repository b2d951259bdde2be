/*
 * Converts RefactorPaymentVerificationResponse to and from JSON with Moshi. fromJson reads the
 * object once, routing each key by its options index to a delegate adapter and clearing that key's
 * bit in mask0. If every key was seen, it calls the primary constructor. Otherwise a reflective
 * constructor that takes the mask supplies the declared defaults, and that constructor is cached
 * in constructorRef. toJson writes all eleven keys in a fixed order.
 */
package com.norvotec.refactorresponse

import com.melnolor.common.errors.ErrorString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import java.lang.reflect.Constructor

class RefactorPaymentVerificationResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.norvotec.refactorresponse.RefactorPaymentVerificationResponse>() {
    /**
     * Each name's position is the index selectName returns, the when branch taken and the mask bit
     * (index 0 is 1, index 10 is 1024). These three must stay in step.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("gateway_result", "order_state", "approved",
            "fraud_check", "amount", "error", "errors", "order_code", "reference", "meta",
            "authentication_data")

    /**
     * Shared by gatewayResult, orderID and reference; the trailing name is used by Moshi when
     * reporting a failed lookup.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
            moshi.adapter<kotlin.String?>(String::class.java, kotlin.collections.emptySet(),
            "gatewayResult")

    private val nullableRefactorOrderAdapter: com.squareup.moshi.JsonAdapter<com.norvotec.refactormodel.RefactorOrder?>
            =
            moshi.adapter<com.norvotec.refactormodel.RefactorOrder?>(com.norvotec.refactormodel.RefactorOrder::class.java,
            kotlin.collections.emptySet(), "orderState")

    /**
     * Shared by approved and fraud_check. It is requested with the NullToFalseBoolean qualifier,
     * so the Moshi instance must supply an adapter for that qualifier or construction of this
     * adapter fails.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> =
            moshi.adapter<kotlin.Boolean>(Boolean::class.java,
            setOf(NullToFalseBoolean()), "approved")

    /**
     * Requested with the NullToZeroDouble qualifier; a null result is still checked for in
     * fromJson.
     */
    private val doubleAdapter: com.squareup.moshi.JsonAdapter<kotlin.Double> =
            moshi.adapter<kotlin.Double>(Double::class.java,
            setOf(NullToZeroDouble()), "amount")

    /**
     * Qualified with ErrorString and used for both error and errors.
     */
    private val nullableStringAdapter1: com.squareup.moshi.JsonAdapter<kotlin.String?> =
            moshi.adapter<kotlin.String?>(String::class.java,
            setOf(ErrorString()), "error")

    private val nullablePaymentMetaAdapter: com.squareup.moshi.JsonAdapter<com.norvotec.refactorresponse.PaymentMeta?>
            =
            moshi.adapter<com.norvotec.refactorresponse.PaymentMeta?>(com.norvotec.refactorresponse.PaymentMeta::class.java,
            kotlin.collections.emptySet(), "meta")

    private val nullableRefactorThreeDSAuthenticationAdapter:
            com.squareup.moshi.JsonAdapter<com.norvotec.refactorresponse.RefactorThreeDSAuthentication?>
            =
            moshi.adapter<com.norvotec.refactorresponse.RefactorThreeDSAuthentication?>(com.norvotec.refactorresponse.RefactorThreeDSAuthentication::class.java,
            kotlin.collections.emptySet(), "threeDsData")

    @Volatile
    private var constructorRef:
            Constructor<com.norvotec.refactorresponse.RefactorPaymentVerificationResponse>?
            = null

    /**
     * 57 is the exact length: 21 for GeneratedJsonAdapter( plus 35 for the class name plus 1 for
     * the parenthesis.
     */
    override fun toString(): kotlin.String =
            buildString(57) { append("GeneratedJsonAdapter(").append("RefactorPaymentVerificationResponse").append(')') }

    /**
     * A repeated key overwrites the earlier value, since each branch reassigns its local.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.norvotec.refactorresponse.RefactorPaymentVerificationResponse {
        val result: com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
        var gatewayResult: kotlin.String? = null
        var orderState: com.norvotec.refactormodel.RefactorOrder? = null
        var approved = false
        var fraudCheckRequired = false
        var amount = 0.0
        var error: kotlin.String? = null
        var errors: kotlin.String? = null
        var orderID: kotlin.String? = null
        var reference: kotlin.String? = null
        var meta: com.norvotec.refactorresponse.PaymentMeta? = null
        var threeDsData:
                com.norvotec.refactorresponse.RefactorThreeDSAuthentication? = null
        // Starts with all bits set; a bit still set among the low eleven marks a key that was not
        // seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gatewayResult = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property is set to null
                    // rather than to its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    orderState = nullableRefactorOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A null from the qualified adapter is rejected: unexpectedNull builds a
                    // JsonDataException naming the property and the JSON key, and that exception
                    // is thrown.
                    approved = booleanAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("approved",
                            "approved", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    fraudCheckRequired = booleanAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("fraudCheckRequired",
                            "fraud_check", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("amount", "amount",
                            reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    error = nullableStringAdapter1.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    errors = nullableStringAdapter1.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    orderID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    reference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    meta = nullablePaymentMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    threeDsData = nullableRefactorThreeDSAuthenticationAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // All eleven properties were present
        if (mask0 == 0xfffff800.toInt()) {
            // 0xfffff800 is -1 with bits 0 to 10 cleared, the one value that needs no defaults and
            // no reflection.
            result = com.norvotec.refactorresponse.RefactorPaymentVerificationResponse(
                gatewayResult = gatewayResult, 
                orderState = orderState,
                approved = approved,
                fraudCheckRequired = fraudCheckRequired,
                amount = amount,
                error = error,
                errors = errors,
                orderID = orderID,
                reference = reference,
                meta = meta,
                threeDsData = threeDsData
            )
        } else {
            // Absent properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<com.norvotec.refactorresponse.RefactorPaymentVerificationResponse> =
                    this.constructorRef
                    ?: com.norvotec.refactorresponse.RefactorPaymentVerificationResponse::class.java.getDeclaredConstructor(String::class.java, com.norvotec.refactormodel.RefactorOrder::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, com.norvotec.refactorresponse.PaymentMeta::class.java, com.norvotec.refactorresponse.RefactorThreeDSAuthentication::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored for reuse. The looked-up parameter list mirrors the data class
                        // parameters followed by the Int mask and the marker type, and it must
                        // change along with them.
                        this.constructorRef = it
                    }
            // Example: with only approved and amount seen, mask0 is 0xffffffeb (bits 4 and 16
            // cleared), so the other nine properties take their defaults. The final null fills the
            // marker parameter.
            result = localConstructor.newInstance(gatewayResult, orderState, approved,
                    fraudCheckRequired, amount, error, errors, orderID, reference, meta,
                    threeDsData, mask0, null)
        }
        return result
    }

    /**
     * Writes every key in a fixed order without checking for nulls. A null property goes to its
     * delegate, so its output depends on that adapter and the writer.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.norvotec.refactorresponse.RefactorPaymentVerificationResponse?) {
        // A null argument throws; wrapping this adapter with nullSafe() handles null before this
        // method runs.
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway_result")
        nullableStringAdapter.toJson(writer, value_.gatewayResult)
        writer.name("order_state")
        nullableRefactorOrderAdapter.toJson(writer, value_.orderState)
        writer.name("approved")
        booleanAdapter.toJson(writer, value_.approved)
        writer.name("fraud_check")
        booleanAdapter.toJson(writer, value_.fraudCheckRequired)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("error")
        nullableStringAdapter1.toJson(writer, value_.error)
        writer.name("errors")
        nullableStringAdapter1.toJson(writer, value_.errors)
        writer.name("order_code")
        nullableStringAdapter.toJson(writer, value_.orderID)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value_.reference)
        writer.name("meta")
        nullablePaymentMetaAdapter.toJson(writer, value_.meta)
        writer.name("authentication_data")
        nullableRefactorThreeDSAuthenticationAdapter.toJson(writer, value_.threeDsData)
        writer.endObject()
    }
}
