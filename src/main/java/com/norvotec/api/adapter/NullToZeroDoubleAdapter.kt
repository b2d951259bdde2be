/*
 * Adapter for the NullToZeroDouble qualifier. Reading consumes a JSON null and yields 0.0, and
 * otherwise reads the next token as a double. Writing returns the value unchanged.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToZeroDoubleAdapter {
  @NullToZeroDouble
  @FromJson
  fun fromJson(reader: JsonReader): Double {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull<Any>()
      return 0.0
    } else {
      reader.nextDouble() ?: 0.0
    }
  }

  @ToJson
  fun toJson(@NullToZeroDouble value: Double) = value
}
