/*
 * Converts RefactorAddCartItemRequest to and from a JSON object keyed sku and buy_it_again.
 * fromJson accepts keys in any order and skips unknown ones; toJson writes both keys in a fixed
 * order.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RefactorAddCartItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorAddCartItemRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is sku, 1 is buy_it_again.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "buy_it_again")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "buyItAgain")

  override fun toString(): String = "GeneratedJsonAdapter(RefactorAddCartItemRequest)"

  override fun fromJson(reader: JsonReader): RefactorAddCartItemRequest {
    var sku: String? = null
    // Kept nullable so that after the loop an absent key can be told apart from a value that was
    // read.
    var buyItAgain: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sku = stringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value; a null for buy_it_again throws here,
        // whereas an absent key throws only after the loop.
        1 -> buyItAgain = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("buyItAgain", "buy_it_again", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefactorAddCartItemRequest(
        sku = sku,
        buyItAgain = buyItAgain ?: throw missingProperty("buyItAgain", "buy_it_again", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefactorAddCartItemRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("buy_it_again")
    booleanAdapter.toJson(writer, value_.buyItAgain)
    writer.endObject()
  }
}
