/*
 * Adapter for the NullToZeroInt qualifier. A JSON null is consumed and read as 0. A value with a
 * fractional part makes nextInt throw. Writing is a pass-through.
 */
package com.norvotec.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToZeroIntAdapter {
  @NullToZeroInt
  @FromJson
  fun fromJson(reader: JsonReader): Int {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull<Any>()
      return 0
    } else {
      reader.nextInt() ?: 0
    }
  }

  @ToJson
  fun toJson(@NullToZeroInt value: Int) = value
}
