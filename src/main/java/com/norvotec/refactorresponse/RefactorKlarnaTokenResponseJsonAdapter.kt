/*
 * Converts RefactorKlarnaTokenResponse to and from a JSON object whose only recognised field is
 * client_token. fromJson collects the token while it scans the names. It then builds the object
 * with its no-argument constructor and assigns the lateinit property, so a missing token is
 * reported instead of leaving the property unset.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorKlarnaTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefactorKlarnaTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "client_token")

  public override fun fromJson(reader: JsonReader): RefactorKlarnaTokenResponse {
    var clientToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with unexpectedNull, and a repeated client_token overwrites the
          // earlier value.
          clientToken = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
              "client_token", "client_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = RefactorKlarnaTokenResponse().apply {
      // This runs after endObject, so an absent client_token throws missingProperty and no
      // half-built object is returned.
      this.client_token = clientToken ?: throw JsonFailures.missingProperty("client_token",
          "client_token", reader)
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: RefactorKlarnaTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_token")
    stringAdapter.toJson(writer, value_.client_token)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RefactorKlarnaTokenResponse)"
}
