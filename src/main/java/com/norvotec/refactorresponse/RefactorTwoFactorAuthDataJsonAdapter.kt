/*
 * Reads and writes RefactorTwoFactorAuthData as a JSON object with six string keys, and maps
 * ip_address, login_attempt_timestamp and user_agent to camelCase properties. One nullable-string
 * adapter serves every field. fromJson clears one mask bit per key read. If all six keys were
 * seen, it calls the normal constructor. Otherwise it calls the cached default-argument
 * constructor, so absent keys take the class defaults. toJson writes all six names in a fixed
 * order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RefactorTwoFactorAuthDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorTwoFactorAuthData>() {

    /**
     * Option indexes 0 to 5 line up with the when branches and with mask bits 1, 2, 4, 8, 0x10 and
     * 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ip_address", "kid",
            "device", "login_attempt_timestamp", "user_agent", "location")

    /**
     * All six properties share this adapter, and each of them accepts JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "ipAddress")

    @Volatile
    private var constructorRef: Constructor<RefactorTwoFactorAuthData>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RefactorTwoFactorAuthData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RefactorTwoFactorAuthData {
        var ipAddress: String? = null
        var kid: String? = null
        var device: String? = null
        var loginAttemptTimestamp: String? = null
        var userAgent: String? = null
        var location: String? = null
        // Every bit starts set. Each key read clears its bit, even when the value is JSON null. A
        // repeated key overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ipAddress = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    kid = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    device = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    loginAttemptTimestamp = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    userAgent = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    location = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key was present. Example: if
        // "location" is missing, bit 0x20 stays set, mask0 is -32, and the else branch runs.
        return if (mask0 == -64) {
            RefactorTwoFactorAuthData(
                ipAddress = ipAddress,
                kid = kid,
                device = device,
                loginAttemptTimestamp = loginAttemptTimestamp,
                userAgent = userAgent,
                location = location
            )
        } else {
            // The synthetic constructor takes the six values, the mask and a null marker. For each
            // bit still set in the mask, it ignores the passed value and uses the declared
            // default.
            val localConstructor: Constructor<RefactorTwoFactorAuthData> =
                    this.constructorRef ?:
            RefactorTwoFactorAuthData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
				constructorRef = it }
            localConstructor.newInstance(
                    ipAddress,
                    kid,
                    device,
                    loginAttemptTimestamp,
                    userAgent,
                    location,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefactorTwoFactorAuthData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Null properties are still handed to the writer, which omits the name and value unless
        // serializeNulls is enabled.
        writer.beginObject()
        writer.name("ip_address")
        stringAdapter.toJson(writer, value_.ipAddress)
        writer.name("kid")
        stringAdapter.toJson(writer, value_.kid)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("login_attempt_timestamp")
        stringAdapter.toJson(writer, value_.loginAttemptTimestamp)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
