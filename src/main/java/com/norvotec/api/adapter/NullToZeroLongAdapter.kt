/*
 * Adapter for the NullToZeroLong qualifier. A JSON null is consumed and read as 0. Any other value
 * goes through nextLong, which throws on non-integral numbers. Writing returns the value
 * unchanged.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToZeroLongAdapter {
  @NullToZeroLong
  @FromJson
  fun fromJson(reader: JsonReader): Long {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull<Any>()
      return 0
    } else {
      reader.nextLong() ?: 0
    }
  }

  @ToJson
  fun toJson(@NullToZeroLong value: Long) = value
}
