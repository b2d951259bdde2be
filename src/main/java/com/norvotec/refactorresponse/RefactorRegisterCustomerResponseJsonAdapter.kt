/*
 * Converts RefactorRegisterCustomerResponse to and from a JSON object with keys user and success,
 * delegating to a RefactorCustomer adapter and to a boolean adapter with the NullToFalseBoolean
 * qualifier. fromJson tracks in a two-bit mask which of the two keys appeared. It builds the
 * object directly when both appeared, and otherwise through a cached default-argument constructor
 * that fills absent ones from the class defaults.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

internal class RefactorRegisterCustomerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorRegisterCustomerResponse>() {

    @Volatile
    private var constructorRef: Constructor<RefactorRegisterCustomerResponse>? = null

    /**
     * Index 0 is user and index 1 is success; the when branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "success")

    private val customerAdapter: JsonAdapter<RefactorCustomer> =
        moshi.adapter(RefactorCustomer::class.java, emptySet(), "customer")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(NullToFalseBoolean()), "success")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorRegisterCustomerResponse)"

    override fun fromJson(reader: JsonReader): RefactorRegisterCustomerResponse {
        var customer: RefactorCustomer? = null
        var success: Boolean? = false
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // user may be null and is stored as read, without throwing.
                    customer = customerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // Unlike user, a null result for success throws.
                    success = booleanAdapter.fromJson(reader) ?: throw JsonFailures.missingProperty("success", "success", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared: both keys were present, even if user held null.
        if (mask == -4) {
            return RefactorRegisterCustomerResponse(
                customer,
                success as Boolean,
            )
        }
        // Properties missing from the JSON take the constructor's defaults through the synthetic constructor
        val constructor = constructorRef ?: RefactorRegisterCustomerResponse::class.java.getDeclaredConstructor(
            RefactorCustomer::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // A body with only success gives mask -3, with bit 0 still set, so customer takes its
        // declared default while success keeps the parsed value; null fills the marker parameter.
        return constructor.newInstance(customer, success, mask, null)
    }

    /**
     * Writes both keys in options order; a null value argument throws.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorRegisterCustomerResponse?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("user")
        customerAdapter.toJson(writer, value.customer)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
