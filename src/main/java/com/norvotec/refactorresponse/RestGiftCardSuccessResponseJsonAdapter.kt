/*
 * Reads and writes RestGiftCardSuccessResponse as a JSON object with five snake_case keys.
 * fromJson reads each known key into a local and records in a bit mask which keys appeared. When
 * all five appeared it calls the plain constructor. Otherwise it calls the defaults constructor,
 * which it finds by reflection and caches. toJson writes the same five keys back in a fixed order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ObsoleteSinceKotlin",
  "UNCHECKED_CAST",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "RedundantVisibilityModifier",
  "LocalVariableName",
  "PropertyName",
  "RemoveExplicitTypeArguments",
  "unused"
)
public class RestGiftCardSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestGiftCardSuccessResponse>() {
  /**
   * Names are matched by position, so their order here must stay in step with the indices 0 to 4
   * in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collection_title",
      "collection_url", "expired_at", "minimum_order_value", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "collectionTitle")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minimumOrderValue")

  @Volatile
  private var constructorRef: Constructor<RestGiftCardSuccessResponse>? = null

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RestGiftCardSuccessResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RestGiftCardSuccessResponse {
    var collectionTitle: String? = null
    var collectionUrl: String? = null
    var expiredAt: String? = null
    var minimumOrderValue: Double? = null
    var `value`: Double? = null
    // All bits start set and each key read clears its own bit, so any bit still set at the end
    // marks a property left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // collectionTitle
          collectionTitle = nullableStringAdapter.fromJson(reader)
          // A key present with a null value still clears its bit, so the default for that property
          // is not applied.
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          // collectionUrl
          collectionUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          // expiredAt
          expiredAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          // minimumOrderValue
          minimumOrderValue = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          // value
          `value` = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals -1 with the low five bits cleared, which only happens when all five keys
    // appeared. Example: if only "value" is present, mask0 is 0xffffffef, so the else branch runs
    // with bits 0 to 3 still set.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RestGiftCardSuccessResponse(
          collectionTitle = collectionTitle,
          collectionUrl = collectionUrl,
          expiryDate = expiredAt,
          minimumOrderValue = minimumOrderValue,
          `value` = `value`
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RestGiftCardSuccessResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask argument tells the defaults constructor which arguments to replace with their
      // defaults; the final null fills the marker parameter.
      localConstructor.newInstance(
          collectionTitle,
          collectionUrl,
          expiredAt,
          minimumOrderValue,
          `value`,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RestGiftCardSuccessResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collection_title")
    nullableStringAdapter.toJson(writer, value_.collectionTitle)
    writer.name("collection_url")
    nullableStringAdapter.toJson(writer, value_.collectionUrl)
    writer.name("expired_at")
    // The property expiryDate is written under the JSON key "expired_at", the same key fromJson
    // reads it from.
    nullableStringAdapter.toJson(writer, value_.expiryDate)
    writer.name("minimum_order_value")
    nullableDoubleAdapter.toJson(writer, value_.minimumOrderValue)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
