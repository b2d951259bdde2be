/*
 * Converts OTPLogin to and from a JSON object. The password target goes to Moshi's PasswordTarget
 * adapter and the query parameters to a map adapter. fromJson gathers values in any key order and
 * builds the object after endObject. toJson always writes password_target and then query_params.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class OTPLoginJsonAdapter(moshi: Moshi) : JsonAdapter<OTPLogin>() {
  private val options = JsonReader.Options.of(
      "password_target",
      "query_params"
      )

  private val passwordTargetAdapter: JsonAdapter<PasswordTarget> =
    moshi.adapter<PasswordTarget>(PasswordTarget::class.java, emptySet(), "passwordTarget")

  private val queryParamsAdapter: JsonAdapter<Map<String, List<String?>?>?> =
    moshi.adapter<Map<String, List<String?>?>?>(
      Types.newParameterizedType(Map::class.java, String::class.java,
          Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "queryParams")

  override fun fromJson(reader: JsonReader): OTPLogin {
    var passwordTarget: PasswordTarget? = null
    var queryParams: Map<String, List<String?>?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are indexes into options; unknown keys give -1, and a repeated key keeps
      // its last value.
      when (reader.selectName(options)) {
        // An explicit null for password_target fails here with an error naming both the Kotlin
        // property and the JSON key.
        0 -> passwordTarget =
            passwordTargetAdapter.fromJson(reader) ?: throw
                JsonFailures.unexpectedNull("passwordTarget", "password_target", reader)

        // query_params is optional, so a missing key or a null result is accepted.
        1 -> queryParams = queryParamsAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OTPLogin(
        passwordTarget = passwordTarget ?: throw
            JsonFailures.missingProperty("passwordTarget", "password_target", reader),
        queryParams = queryParams
    )
  }

  override fun toJson(writer: JsonWriter, value: OTPLogin?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password_target")
    passwordTargetAdapter.toJson(writer, value.passwordTarget)
    writer.name("query_params")
    queryParamsAdapter.toJson(writer, value.queryParams)
    writer.endObject()
  }

  /**
   * Capacity 30 equals the length of GeneratedJsonAdapter(OTPLogin): 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OTPLogin").append(')') }
}
