/*
 * Converts LoginVerification to and from a JSON object. Both required strings go through one
 * shared String adapter, and query_params goes through a map adapter. fromJson reads keys in any
 * order into nullable locals and builds the object only after endObject. toJson writes target,
 * verification and query_params in that order.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class LoginVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<LoginVerification>() {
  private val options = JsonReader.Options.of(
      "target",
      "verification",
      "query_params"
      )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "target")

  /**
   * Moshi's type token carries no Kotlin nullability, so the nullable markers on the map and its
   * lists come only from the Kotlin declaration.
   */
  private val queryParamsAdapter: JsonAdapter<Map<String, List<String?>?>?> =
    moshi.adapter<Map<String, List<String?>?>?>(
      Types.newParameterizedType(Map::class.java, String::class.java,
          Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "queryParams")

  override fun fromJson(reader: JsonReader): LoginVerification {
    var target: String? = null
    var verification: String? = null
    var queryParams: Map<String, List<String?>?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so the branch numbers must follow that
      // order; -1 marks any other key, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> target = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("target",
            "target", reader)

        1 -> verification = stringAdapter.fromJson(reader) ?: throw
            JsonFailures.unexpectedNull("verification", "verification", reader)

        // query_params is optional, so a missing key or a null result is accepted.
        2 -> queryParams = queryParamsAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key still null here never appeared and throws missingProperty; an explicit JSON
    // null would already have thrown unexpectedNull inside the loop.
    return LoginVerification(
        target = target ?: throw JsonFailures.missingProperty("target", "target", reader),
        verification = verification ?: throw JsonFailures.missingProperty("verification",
            "verification", reader),
        queryParams = queryParams
    )
  }

  override fun toJson(writer: JsonWriter, `value`: LoginVerification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    stringAdapter.toJson(writer, value.target)
    writer.name("verification")
    stringAdapter.toJson(writer, value.verification)
    writer.name("query_params")
    queryParamsAdapter.toJson(writer, value.queryParams)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of GeneratedJsonAdapter(LoginVerification): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoginVerification").append(')') }
}
