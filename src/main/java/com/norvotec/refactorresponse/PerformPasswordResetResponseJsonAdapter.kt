/*
 * Maps PerformPasswordResetResponse to and from a JSON object with the keys success and user. Both
 * constructor parameters have defaults, so fromJson records in a bitmask which keys it actually
 * saw, and absent ones get the class's own defaults. When both keys were seen it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor by reflection
 * and caches it in a volatile field shared across calls. toJson always writes both keys.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util as JsonFailures

class PerformPasswordResetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PerformPasswordResetResponse>() {
    private val options = JsonReader.Options.of("success", "user")

    /**
     * The NullToFalseBoolean qualifier makes Moshi pick the adapter registered for that annotation
     * for success, in both directions.
     */
    private val successAdapter = moshi.adapter<Boolean>(Boolean::class.java, setOf(NullToFalseBoolean()),
        "success")

    private val userAdapter = moshi.adapter<RefactorCustomer>(RefactorCustomer::class.java,
        emptySet(), "user")

    /**
     * Looked up lazily when first needed. Being volatile, the cached value is visible to other
     * threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<PerformPasswordResetResponse>? = null
    override fun fromJson(reader: JsonReader): PerformPasswordResetResponse {
        var success: Boolean = false
        var user: RefactorCustomer? = null
        // Bit 0 stands for success and bit 1 for user, and a set bit means the default applies.
        // Starting at -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = successAdapter.fromJson(reader) ?:
                        throw JsonFailures.unexpectedNull("success", "success",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    user = userAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present. For example,
        // {"user":null} alone leaves the mask at -3, so the defaults constructor fills success
        // with false.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") PerformPasswordResetResponse(
                    success = success,
                    user = user
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PerformPasswordResetResponse> =
                this.constructor ?: PerformPasswordResetResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        RefactorCustomer::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also { this.constructor = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                    success,
                    user,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PerformPasswordResetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformPasswordResetResponse)"
}
