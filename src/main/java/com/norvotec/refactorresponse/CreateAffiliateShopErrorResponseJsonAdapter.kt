/*
 * Converts CreateAffiliateShopErrorResponse to and from JSON with two optional strings, "username"
 * and "detail", both defaulting to null. Both names are read and written through one adapter
 * resolved for the CreateAffiliateShopUsernameError qualifier. fromJson clears one mask bit per
 * name seen. It uses the primary constructor only when both names appeared, and otherwise uses the
 * cached synthetic defaults constructor.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CreateAffiliateShopErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateAffiliateShopErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username",
      "detail")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(CreateAffiliateShopUsernameError()), "username")

  @Volatile
  private var constructorRef: Constructor<CreateAffiliateShopErrorResponse>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CreateAffiliateShopErrorResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): CreateAffiliateShopErrorResponse {
    var username: String? = null
    var detail: String? = null
    // A bit stays set while its property is absent, so the default constructor fills it in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          username = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks username as supplied even when its value is null, so an explicit
          // null is kept instead of the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          detail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both names were present. For example, if only
    // detail is present the mask is -3, so the reflective path runs and username takes its
    // default.
    if (mask0 == -4) {
      return CreateAffiliateShopErrorResponse(
        username = username,
        detail = detail
        )
    } else {
      val localConstructor: Constructor<CreateAffiliateShopErrorResponse> = this.constructorRef
          ?: CreateAffiliateShopErrorResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing null fills the marker parameter that separates the synthetic constructor from
      // the primary one.
      return localConstructor.newInstance(
        username,
        detail,
        mask0,
        null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateAffiliateShopErrorResponse?) {
    if (value == null)
      { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value.detail)
    writer.endObject()
  }
}
