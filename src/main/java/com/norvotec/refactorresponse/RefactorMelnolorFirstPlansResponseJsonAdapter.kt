/*
 * Converts RefactorMelnolorFirstPlansResponse to and from a JSON object holding a single objects
 * array. The element type is passed as a parameterized List type so that Moshi resolves an adapter
 * for RefactorStoreProduct entries. Because plans has no default, fromJson only needs the plain
 * constructor, and it rejects both a null array and an absent one.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorStoreProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorMelnolorFirstPlansResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefactorMelnolorFirstPlansResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("objects")

  private val listAdapter: JsonAdapter<List<RefactorStoreProduct>> =
      moshi.adapter<List<RefactorStoreProduct>>(Types.newParameterizedType(List::class.java,
      RefactorStoreProduct::class.java), emptySet(), "plans")

  public override fun fromJson(reader: JsonReader): RefactorMelnolorFirstPlansResponse {
    var plans: List<RefactorStoreProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated objects key replaces the earlier list, and a JSON null throws
          // unexpectedNull naming plans and objects.
          plans = listAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("plans",
              "objects", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefactorMelnolorFirstPlansResponse(
        plans = plans ?: throw JsonFailures.missingProperty("plans", "objects", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefactorMelnolorFirstPlansResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objects")
    listAdapter.toJson(writer, value_.plans)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RefactorMelnolorFirstPlansResponse)"
}
