/*
 * Reads and writes RefactorDiscountResponse as a JSON object with the keys discount_code and
 * message, both handled by one nullable String adapter. fromJson skips unknown keys and clears a
 * mask bit for each known key it finds. If both keys are present, it calls the constructor
 * directly; otherwise it passes the mask to a cached reflective defaults constructor. toJson
 * always writes both keys in that order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RefactorDiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorDiscountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("discount_code", "message")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "discountCode")
    @Volatile
    private var constructorRef: Constructor<RefactorDiscountResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorDiscountResponse = reader.run {
        var discountCode: String? = null
        var message: String? = null
        // Bit 1 clears when discount_code is read and bit 2 when message is read. An explicit JSON
        // null still counts as present and is stored as null.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    discountCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        endObject()
        // -4 means both low bits were cleared. For example, if only message is present, mask0
        // becomes -1 and not 2 = -3, and the defaults constructor supplies discountCode's default
        // of null.
        if(mask0 == -4) {
            RefactorDiscountResponse(discountCode, message)
        } else {
            // Some properties were absent: let the defaults constructor fill them in from the mask
            val localConstructor = constructorRef ?: RefactorDiscountResponse::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE,
                    DefaultConstructorMarker::class.java)
                    .also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter that the defaults
            // constructor requires.
            localConstructor.newInstance(discountCode, message, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorDiscountResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("discount_code")
            stringAdapter.toJson(writer, value.discountCode)
            name("message")
            stringAdapter.toJson(writer, value.message)
            endObject()
        }
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter")
        append("(RefactorDiscountResponse)")
    }
}
