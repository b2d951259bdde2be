/*
 * Reads and writes RefactorGCMRegisterRequest as JSON with snake_case keys. Parsing collects each
 * key into a local variable and tracks in mask0 whether device_type was present. Once the object
 * is read, the mask picks the plain constructor or a cached reflective constructor that fills in
 * the Kotlin default. Unknown keys are skipped. A null or missing registration_id raises an error,
 * as does a JSON null for device_type. Writing always emits all five keys.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RefactorGCMRegisterRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorGCMRegisterRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("registration_id", "email", "old_registration_id", "active", "device_type")

  /**
   * This is a non-null String adapter. It also serves device_type, so both fields reject a JSON
   * null.
   */
  private val regIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regId")

  /**
   * This is a nullable String adapter, shared by email and old_registration_id.
   */
  private val emailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * The boxed Boolean type lets a JSON null become a null active value instead of an error.
   */
  private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<RefactorGCMRegisterRequest>? = null

  override fun fromJson(reader: JsonReader): RefactorGCMRegisterRequest {
    // A set bit marks a parameter whose default value is used
    var mask0 = -1
    // regId and deviceType are nullable here only so that absence can be detected after the loop.
    var regId: String? = null
    var email: String? = null
    var oldRegId: String? = null
    var active: Boolean? = null
    var deviceType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null registration_id fails here. An absent one fails later, in
          // missingProperty.
          regId = regIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regId",
              "registration_id", reader)
        }
        1 -> email = emailAdapter.fromJson(reader)
        2 -> oldRegId = emailAdapter.fromJson(reader)
        3 -> active = activeAdapter.fromJson(reader)
        4 -> {
          deviceType = regIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "device_type", reader)
          // Clearing bit 4 (0x10), which belongs to deviceType as the fifth parameter, marks that
          // its default is not needed. -1 becomes 0xffffffef.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffef only when device_type was read, so every value is known and the
    // normal constructor runs without reflection.
    return if (mask0 == 0xffffffef.toInt()) {
      RefactorGCMRegisterRequest(
          regId = regId ?: throw Util.missingProperty("regId", "registration_id", reader),
          email = email,
          oldRegId = oldRegId,
          active = active,
          deviceType = deviceType as String
      )
    } else {
      // This synthetic constructor takes the five fields, then the int mask, then a marker. With
      // device_type absent the mask is still -1, so bit 4 is set, the null deviceType passed here
      // is ignored, and "Android" is used.
      val localConstructor = this.constructorRef ?: RefactorGCMRegisterRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          regId ?: throw Util.missingProperty("regId", "registration_id", reader),
          email,
          oldRegId,
          active,
          deviceType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorGCMRegisterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registration_id")
    regIdAdapter.toJson(writer, value_.regId)
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)
    writer.name("old_registration_id")
    emailAdapter.toJson(writer, value_.oldRegId)
    writer.name("active")
    activeAdapter.toJson(writer, value_.active)
    writer.name("device_type")
    // The same non-null String adapter that handles registration_id writes deviceType.
    regIdAdapter.toJson(writer, value_.deviceType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefactorGCMRegisterRequest)"
}
