/*
 * Converts RestSocialAuthServiceResponse to and from a JSON object whose one required field,
 * "backends", is handled by an adapter that Moshi supplies for RestSocialAuthBackends. A JSON null
 * or a missing key throws, and any other key is skipped.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RestSocialAuthServiceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestSocialAuthServiceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backends")

  private val backendsAdapter: JsonAdapter<RestSocialAuthBackends> =
      moshi.adapter(RestSocialAuthBackends::class.java, emptySet(), "backends")

  override fun fromJson(reader: JsonReader): RestSocialAuthServiceResponse {
    var backends: RestSocialAuthBackends? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, so 0 means "backends" and -1 means any other
      // key. Skipping both the name and the value keeps the reader lined up on the next key.
      when (reader.selectName(options)) {
        0 -> backends = backendsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backends",
            "backends", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for backends already threw while reading; this throw covers a key that never
    // appeared.
    return RestSocialAuthServiceResponse(
        backends = backends ?: throw Util.missingProperty("backends", "backends", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RestSocialAuthServiceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backends")
    backendsAdapter.toJson(writer, value.backends)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RestSocialAuthServiceResponse").append(')') }
}
