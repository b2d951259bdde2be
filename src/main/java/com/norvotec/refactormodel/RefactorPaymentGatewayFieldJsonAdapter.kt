/*
 * Converts RefactorPaymentGatewayField to and from a JSON object with the keys attributes, order
 * and value, using Moshi's nullable String and Int adapters for the fields. fromJson records which
 * keys it saw in a bit mask. It then picks between the primary constructor and a reflective
 * defaults constructor, which is looked up once and cached in constructorRef. toJson writes all
 * three keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorPaymentGatewayFieldJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorPaymentGatewayField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "order",
            "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "attributes")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<RefactorPaymentGatewayField>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorPaymentGatewayField)"
    }

    override fun fromJson(reader: JsonReader): RefactorPaymentGatewayField {
        var attributes: String? = null
        var order: Int? = null
        var value_: String? = null
        // Starts with every bit set, and each key read clears its own bit (attributes 1, order 2,
        // value 4), so a bit still set means that field was absent and should take its default. A
        // JSON null still clears the bit, so an explicit null is kept rather than replaced by the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                attributes = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000001.inv()
            }
            1 -> {
                order = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000002.inv()
            }
            2 -> {
                value_ = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000004.inv()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // All three fields were read: use the primary constructor, otherwise the defaults constructor
        if (mask0 == 0xfffffff8.toInt()) {
            return RefactorPaymentGatewayField(attributes, order, value_)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = RefactorPaymentGatewayField::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The mask tells the defaults constructor which arguments to replace. For example,
            // with only order present mask0 is -1 with bit 2 cleared, so attributes and value get
            // their defaults.
            return constructorRef!!.newInstance(attributes, order, value_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefactorPaymentGatewayField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        nullableStringAdapter.toJson(writer, value_.attributes)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
