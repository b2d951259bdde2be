/*
 * Reads a username error that arrives as a string or an array and returns one string. An array
 * such as ["taken", "too short"] becomes "taken\ntoo short". A null or any other token type yields
 * null after its value is consumed.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson

object CreateAffiliateShopUsernameErrorAdapter {
  @FromJson
  @CreateAffiliateShopUsernameError
  fun fromJson(reader: JsonReader): String? {
    return when (reader.peek()) {
      Token.BEGIN_ARRAY -> {
        val list = reader.readJsonValue() as? List<*>
        list?.joinToString("\n")
      }

      Token.STRING -> reader.readJsonValue() as String

      Token.NULL -> {
        reader.nextNull<Any>()
        null
      }

      else -> {
        reader.skipValue()
        null
      }
    }
  }

  @ToJson
  fun toJson(@CreateAffiliateShopUsernameError username: String?): String? {
    return null
  }
}
