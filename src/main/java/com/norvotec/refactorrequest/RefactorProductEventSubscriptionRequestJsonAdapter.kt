/*
 * Converts RefactorProductEventSubscriptionRequest to and from JSON with the keys object_id,
 * full_name, email and content_type. The loop fills local variables and records in mask0 whether
 * content_type was seen. That choice decides between the plain constructor and a cached reflective
 * constructor that applies the Kotlin default for contentType. Unknown keys are skipped. A null
 * object_id, full_name or email stays null. Writing always emits all four keys.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RefactorProductEventSubscriptionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorProductEventSubscriptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("object_id", "full_name",
      "email", "content_type")

  /**
   * A boxed Int adapter is used so a JSON null object_id becomes null instead of failing.
   */
  private val productIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productId")

  /**
   * The same nullable String adapter reads and writes both full_name and email.
   */
  private val fullNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  /**
   * This primitive Int adapter makes a JSON null for content_type end in an error rather than fall
   * back to the default.
   */
  private val contentTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "contentType")

  @Volatile
  private var constructorRef: Constructor<RefactorProductEventSubscriptionRequest>? = null

  override fun fromJson(reader: JsonReader): RefactorProductEventSubscriptionRequest {
    // A set bit marks a parameter whose default value is used
    var mask0 = -1
    var productId: Int? = null
    var fullName: String? = null
    var email: String? = null
    // The 0 is a filler. When content_type is absent it is passed to the reflective constructor,
    // which ignores it because bit 3 of the mask is still set.
    var contentType: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> productId = productIdAdapter.fromJson(reader)
        1 -> fullName = fullNameAdapter.fromJson(reader)
        2 -> email = fullNameAdapter.fromJson(reader)
        3 -> {
          contentType = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
              "content_type", reader)
          // Clearing bit 3 (0x8), the fourth parameter contentType, turns -1 into 0xfffffff7 and
          // records that the JSON supplied the value.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff7 only when content_type was read, so the direct constructor gets a
    // real value and the !! cannot fail.
    return if (mask0 == 0xfffffff7.toInt()) {
      RefactorProductEventSubscriptionRequest(
          productId = productId,
          fullName = fullName,
          email = email,
          contentType = contentType!!
      )
    } else {
      // The parameter types mirror the class: boxed Int, two Strings, a primitive int, then the
      // int mask and the marker. If content_type is absent, mask -1 makes the constructor use 86.
      val localConstructor = this.constructorRef ?: RefactorProductEventSubscriptionRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          productId,
          fullName,
          email,
          contentType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefactorProductEventSubscriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("object_id")
    productIdAdapter.toJson(writer, value_.productId)
    writer.name("full_name")
    fullNameAdapter.toJson(writer, value_.fullName)
    writer.name("email")
    fullNameAdapter.toJson(writer, value_.email)
    writer.name("content_type")
    contentTypeAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefactorProductEventSubscriptionRequest)"
}
