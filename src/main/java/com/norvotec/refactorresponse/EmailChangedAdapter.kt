package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson

object EmailChangedAdapter {
  @FromJson
  @EmailChanged
  fun fromJson(reader: JsonReader): Boolean {
    return when (reader.peek()) {
      Token.BOOLEAN -> reader.readJsonValue() as Boolean
      // Any string containing "@" counts as true, so an email address reads as true.
      Token.STRING -> (reader.readJsonValue() as String).contains("@")
      Token.NULL -> {
        reader.nextNull<Any>()
        // A JSON null reads as false.
        false
      }
      else -> {
        reader.skipValue()
        false
      }
    }
  }

  @ToJson
  fun toJson(@EmailChanged username: Boolean): String? {
    return null
  }
}
