/*
 * Converts RestCustomerEmailResponse to and from a JSON object with the single key "exists".
 * fromJson matches names against a prebuilt option list, skips unknown keys and records in a bit
 * mask whether "exists" was seen. toJson writes the key for every non-null value, even when exists
 * is null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestCustomerEmailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RestCustomerEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exists")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "exists")

    @Volatile
    private var constructorRef: Constructor<RestCustomerEmailResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RestCustomerEmailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RestCustomerEmailResponse {
        var exists: Boolean? = null
        // Bit 0 stays set while "exists" is unread. A match clears it and turns -1 into -2, the
        // value checked after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still clears the bit, so an explicit null counts as
                    // present.
                    exists = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key was present, the plain constructor is enough. Otherwise the synthetic
        // defaults constructor receives the mask so the Kotlin default is applied.
        if (mask0 == -2) {
            return RestCustomerEmailResponse(
                exists = exists
            )
        } else {
            // The reflected constructor is cached in the volatile field after the first lookup,
            // and concurrent first calls only repeat that lookup.
            val localConstructor: Constructor<RestCustomerEmailResponse> = this.constructorRef
                ?: RestCustomerEmailResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                exists,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RestCustomerEmailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exists")
        nullableBooleanAdapter.toJson(writer, value_.exists)
        writer.endObject()
    }
}
