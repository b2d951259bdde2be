/*
 * Reads and writes RefactorJoinClubResponse as a JSON object with one recognised field,
 * melnolor_club, which maps to success. fromJson walks the object's names through the options
 * table and reads the value with a Boolean adapter qualified by NullToFalseBoolean. It also keeps
 * a bit mask of whether the field was seen, and after the object closes the mask picks either the
 * plain constructor or a default-filling constructor found by reflection and cached in
 * constructorRef. toJson always writes the field through the same qualified adapter.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorJoinClubResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefactorJoinClubResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("melnolor_club")

  /**
   * If this adapter yields null, fromJson throws unexpectedNull, naming the property success and
   * the JSON name melnolor_club.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(
      NullToFalseBoolean()
      ), "success")

  @Volatile
  private var constructorRef: Constructor<RefactorJoinClubResponse>? = null

  public override fun fromJson(reader: JsonReader): RefactorJoinClubResponse {
    var result: RefactorJoinClubResponse? = null
    // Cleared bits mark properties read from JSON; set bits take the constructor defaults.
    var mask0 = -1
    var success: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated melnolor_club overwrites success, so the last value in the object wins.
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("success",
              "melnolor_club", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names outside the options table are skipped together with their values, so extra
          // fields never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when melnolor_club was read, and then the plain constructor
    // suffices. Otherwise the default-filling constructor receives the mask and supplies false.
    if (mask0 == 0xfffffffe.toInt()) {
      result = RefactorJoinClubResponse(
        success = success
      )
    } else {
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          RefactorJoinClubResponse::class.java.getDeclaredConstructor(Boolean::class.java,
          Int::class.java, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result = localConstructor.newInstance(
          success,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: RefactorJoinClubResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("melnolor_club")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RefactorJoinClubResponse)"
}
