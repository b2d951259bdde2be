/*
 * Converts RestChangePasswordErrors to and from JSON, where each of three keys holds a list of
 * strings or null. A single parameterized List<String> adapter serves every property. fromJson
 * tracks the keys it sees in a bitmask and builds the object directly when all three appear.
 * Otherwise it uses a cached, reflected default-argument constructor. toJson writes all three
 * keys, nulls included.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestChangePasswordErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<RestChangePasswordErrors>()
  {
  private val options: JsonReader.Options =
      JsonReader.Options.of("old_password", "new_password1", "new_password2")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi returns a list adapter that
   * passes each element through the String adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "oldPassword")

  @Volatile
  private var constructorRef: Constructor<RestChangePasswordErrors>? = null

  override fun fromJson(reader: JsonReader): RestChangePasswordErrors {
    var oldPassword: List<String>? = null
    var newPassword1: List<String>? = null
    var newPassword2: List<String>? = null
    // Each cleared bit marks a parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          oldPassword = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          newPassword1 = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          newPassword2 = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three parameters present: call the primary constructor directly.
    if (mask0 == -8) {
      return RestChangePasswordErrors(
          oldPassword = oldPassword,
          newPassword1 = newPassword1,
          newPassword2 = newPassword2
      )
    } else {
      // List::class.java stands for each parameter because generics are erased at runtime; the Int
      // mask and the marker complete the default-argument constructor's signature.
      val localConstructor: Constructor<RestChangePasswordErrors> = this.constructorRef
          ?: RestChangePasswordErrors::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 decides which of the three lists
      // are replaced by defaults.
      return localConstructor.newInstance(oldPassword, newPassword1, newPassword2, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RestChangePasswordErrors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("old_password")
    listOfStringAdapter.toJson(writer, value_.oldPassword)
    writer.name("new_password1")
    listOfStringAdapter.toJson(writer, value_.newPassword1)
    writer.name("new_password2")
    listOfStringAdapter.toJson(writer, value_.newPassword2)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RestChangePasswordErrors").append(')') }
}
