/*
 * Converts AffiliateOTPLogin to and from JSON with Moshi. fromJson gathers the three keys into
 * nullable locals while scanning the object and only checks the two required ones after endObject.
 * As a result, a present-but-null value and a missing key fail with different errors. toJson
 * writes the three keys in fixed order.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class AffiliateOTPLoginJsonAdapter(moshi: Moshi) : JsonAdapter<AffiliateOTPLogin>() {
    private val options = JsonReader.Options.of("password_target", "query_params", "verification")
    private val passwordTargetAdapter = moshi.adapter<PasswordTarget>(
        PasswordTarget::class.java, emptySet(), "passwordTarget"
    )
    /**
     * Nested parameterized type Map<String, List<String>> maps one key to several values, e.g.
     * {"ref": ["a", "b"]}.
     */
    private val queryParamsAdapter = moshi.adapter<Map<String, List<String>>?>(
        Types.newParameterizedType(
            Map::class.java, String::class.java, Types.newParameterizedType(
                List::class.java, String::class.java
            )
        ),
        emptySet(), "queryParams"
    )
    private val verificationAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "verification"
    )

    override fun fromJson(reader: JsonReader): AffiliateOTPLogin {
        var passwordTarget: PasswordTarget? = null
        var queryParams: Map<String, List<String>>? = null
        var verification: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here fails at once through unexpectedNull, naming both the
                // Kotlin property and the JSON key.
                0 -> passwordTarget = passwordTargetAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("passwordTarget", "password_target", reader)

                // queryParams is optional: a null or absent value leaves it null.
                1 -> queryParams = queryParamsAdapter.fromJson(reader)
                2 -> verification = verificationAdapter.fromJson(reader)
                    ?: throw JsonFailures.unexpectedNull("verification", "verification", reader)

                -1 -> {
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // A required field still null here was never present in the object, so missingProperty is
        // thrown instead.
        return AffiliateOTPLogin(
            passwordTarget = passwordTarget
                ?: throw JsonFailures.missingProperty(
                    "passwordTarget",
                    "password_target",
                    reader
                ),
            queryParams = queryParams,
            verification = verification ?: throw JsonFailures.missingProperty(
                "verification",
                "verification",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AffiliateOTPLogin?) {
        if (value == null) {
            // Handles non-null values only; wrap with nullSafe() to accept null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("password_target")
            passwordTargetAdapter.toJson(writer, value.passwordTarget)
            writer.name("query_params")
            queryParamsAdapter.toJson(writer, value.queryParams)
            writer.name("verification")
            verificationAdapter.toJson(writer, value.verification)
            writer.endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${AffiliateOTPLogin::class.java.simpleName})"
}
