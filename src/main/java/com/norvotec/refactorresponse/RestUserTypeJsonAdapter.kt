/*
 * Maps RestUserType to and from a JSON object with the keys "prioritised_available_user_types" and
 * "user_type", reading each value through a Moshi adapter for List<UserType> or for UserType. A
 * null or missing key is not an error here: the matching property is just left null, and unknown
 * keys are skipped.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RestUserTypeJsonAdapter(moshi: Moshi) : JsonAdapter<RestUserType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prioritised_available_user_types",
      "user_type")

  /**
   * Types.newParameterizedType builds the full List<UserType> type, so Moshi resolves an adapter
   * that knows the element type, not one for a raw List.
   */
  private val listOfUserTypeAdapter: JsonAdapter<List<UserType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserType::class.java), emptySet(),
      "orderedLoginTypes")

  private val nullableUserTypeAdapter: JsonAdapter<UserType?> = moshi.adapter(UserType::class.java,
      emptySet(), "userType")

  override fun fromJson(reader: JsonReader): RestUserType {
    var orderedLoginTypes: List<UserType>? = null
    var userType: UserType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value wins, since each match reassigns the local.
        0 -> orderedLoginTypes = listOfUserTypeAdapter.fromJson(reader)
        1 -> userType = nullableUserTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestUserType(
        orderedLoginTypes = orderedLoginTypes,
        userType = userType
    )
  }

  override fun toJson(writer: JsonWriter, value: RestUserType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prioritised_available_user_types")
    listOfUserTypeAdapter.toJson(writer, value.orderedLoginTypes)
    writer.name("user_type")
    nullableUserTypeAdapter.toJson(writer, value.userType)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("RestUserType").append(')') }
}
