/*
 * Parses and writes RefactorUpdateCustomerDetailsResponse, mapping "success" to isSuccess and
 * "user" to customer. The two booleans are read through adapters requested with the
 * NullToFalseBoolean and EmailChanged qualifiers, so whichever adapters Moshi has for those
 * qualifiers decide how values are read. A null result from either adapter is rejected, while an
 * absent key leaves that field at its default. A four-bit mask chooses between the plain
 * constructor and the cached default-argument one.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RefactorUpdateCustomerDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorUpdateCustomerDetailsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "user", "email_changed", "errors")

    /**
     * Requested with a qualifier instance, so Moshi must provide an adapter for Boolean with that
     * qualifier, or this constructor throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()), "isSuccess")

    private val customerAdapter: JsonAdapter<RefactorCustomer?> =
        moshi.adapter(RefactorCustomer::class.java, emptySet(), "customer")

    private val booleanAdapter2: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(EmailChanged()), "emailChanged")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "errors"
        )

    @Volatile
    private var constructorRef: Constructor<RefactorUpdateCustomerDetailsResponse>? = null

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("RefactorUpdateCustomerDetailsResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RefactorUpdateCustomerDetailsResponse {
        // These start as false, but a missing key still uses the constructor default, because its
        // mask bit stays set.
        var isSuccess: Boolean? = false
        var customer: RefactorCustomer? = null
        var emailChanged: Boolean? = false
        var errors: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isSuccess = booleanAdapter.fromJson(reader)
                    // A null from the qualified adapter is reported through missingProperty with
                    // both the Kotlin name and the JSON name. This happens before the mask bit is
                    // cleared.
                    if (isSuccess == null) {
                        throw JsonFailures.missingProperty("isSuccess", "success", reader)
                    }

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    customer = customerAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    emailChanged = booleanAdapter2.fromJson(reader)
                    if (emailChanged == null) {
                        throw JsonFailures.missingProperty("emailChanged",
                            "email_changed", reader)
                    }

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    errors = nullableListOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four keys were read. The !! calls cannot fail here, because a null success
        // or email_changed would already have thrown.
        return if (mask0 == -16) {
            RefactorUpdateCustomerDetailsResponse(
                isSuccess = isSuccess!!,
                customer = customer,
                emailChanged = emailChanged!!,
                errors = errors
            )
        } else {
            // The parameter types must match the synthetic constructor: primitive boolean for both
            // flags, then the int mask and the marker class. Example: JSON with only "success" and
            // "user" leaves bits 4 and 8 set, mask0 is -4, and emailChanged and errors take their
            // defaults.
            val localConstructor: Constructor<RefactorUpdateCustomerDetailsResponse> =
                    this.constructorRef ?:
            RefactorUpdateCustomerDetailsResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, RefactorCustomer::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
				constructorRef = it }
            localConstructor.newInstance(
                    isSuccess,
                    customer,
                    emailChanged,
                    errors,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all four names in a fixed order. The booleans go back out through the same qualified
     * adapters used for reading, and a null customer or errors list reaches the writer as null.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorUpdateCustomerDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("user")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("email_changed")
        booleanAdapter2.toJson(writer, value_.emailChanged)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
