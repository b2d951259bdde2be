/*
 * Reads and writes RefactorQantasFrequentFlyer as a JSON object keyed last_name, number and
 * date_joined. fromJson tracks which keys appeared in a bit mask, and when any is missing it
 * builds the object through Kotlin's synthetic defaults constructor so the class's own default
 * values apply. That constructor is found by reflection once and then cached. toJson writes all
 * three keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class RefactorQantasFrequentFlyerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorQantasFrequentFlyer>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "last_name",
        "number",
        "date_joined"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lastName"
    )

    @Volatile
    private var constructorCache: Constructor<RefactorQantasFrequentFlyer>? = null

    override fun fromJson(reader: JsonReader): RefactorQantasFrequentFlyer {
        var lastName: String? = null
        var number: String? = null
        var dateJoined: String? = null
        // -1 has every bit set. Bits 0, 1 and 2 stand for lastName, number and dateJoined and are
        // cleared as each one is read, so a bit still set means that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    number = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    dateJoined = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were read; otherwise the defaults constructor fills the missing ones.
        return if (mask == -8) {
            RefactorQantasFrequentFlyer(
                lastName = lastName,
                number = number,
                dateJoined = dateJoined
            )
        } else {
            // For example, JSON with only number gives mask -1 and 2.inv() = -3, which leaves bits
            // 0 and 2 set, so lastName and dateJoined take their declared defaults; the trailing
            // null fills the DefaultConstructorMarker slot.
            val localConstructor: Constructor<RefactorQantasFrequentFlyer> = this.constructorCache?:
                RefactorQantasFrequentFlyer::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            localConstructor.newInstance(
                lastName,
                number,
                dateJoined,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorQantasFrequentFlyer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("date_joined")
        stringAdapter.toJson(writer, value.dateJoined)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorQantasFrequentFlyer)"
}
