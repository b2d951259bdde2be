/*
 * Converts RestCustomerRatings to and from a JSON object with the keys average_rating and
 * num_ratings using Moshi. fromJson matches each key against options and reads the value through
 * the float or int adapter. It clears one bit in mask0 for each key it sees. The final mask
 * decides between the primary constructor and a defaults constructor found by reflection and
 * cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import java.lang.reflect.Constructor

class RestCustomerRatingsJsonAdapter(moshi: Moshi) : JsonAdapter<RestCustomerRatings>() {
  /**
   * The index order here is what the branches in fromJson switch on: 0 is average_rating and 1 is
   * num_ratings.
   */
  private val options: Options = Options.of("average_rating", "num_ratings")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "averageRating")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "numRatings")

  /**
   * This is looked up on the first object that has a missing key, then reused. Two threads reading
   * at once may each look it up before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<RestCustomerRatings>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RestCustomerRatings)"

  override fun fromJson(reader: JsonReader): RestCustomerRatings {
    reader.beginObject()
    var averageRating: Float? = null
    var numRatings: Int? = null
    // Every bit starts set; average_rating clears bit 0 and num_ratings clears bit 1. For example,
    // if only num_ratings is present the mask ends at 0xfffffffd, so bit 0 tells the defaults
    // constructor to use the default averageRating.
    var `mask0` = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          averageRating = nullableFloatAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          numRatings = nullableIntAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // All properties read: primary constructor; otherwise the synthetic one fills in defaults
    return if (`mask0` == 0xfffffffc.toInt()) {
      RestCustomerRatings(
          averageRating = averageRating,
          numRatings = numRatings
      )
    } else {
      val localConstructor = this.constructorRef ?:
          RestCustomerRatings::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          averageRating,
          numRatings,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RestCustomerRatings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("average_rating")
    nullableFloatAdapter.toJson(writer, value.averageRating)
    writer.name("num_ratings")
    nullableIntAdapter.toJson(writer, value.numRatings)
    writer.endObject()
  }
}
