/*
 * Converts a RefactorCreditCardEncryptionRequest to and from a JSON object with the keys "Items"
 * and "Method". The list is delegated to whatever adapter the Moshi instance supplies for
 * List<RefactorCreditCardEncryptionItem>, so element handling comes from that element type's own
 * adapter. Unknown keys are skipped and missing keys stay null. Both keys are always written, with
 * null values passed to the field adapters.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RefactorCreditCardEncryptionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorCreditCardEncryptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Items", "Method")

  /**
   * The parameterized List type is needed because a raw List would lose the element type, and
   * Moshi could not pick an adapter for the items.
   */
  private val itemsAdapter: JsonAdapter<List<RefactorCreditCardEncryptionItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RefactorCreditCardEncryptionItem::class.java), emptySet(), "items")

  private val methodAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "method")

  override fun fromJson(reader: JsonReader): RefactorCreditCardEncryptionRequest {
    var items: List<RefactorCreditCardEncryptionItem>? = null
    var method: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "Items" and index 1 is "Method", in the order they are listed in options.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> items = itemsAdapter.fromJson(reader)
        1 -> method = methodAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RefactorCreditCardEncryptionRequest(
        items = items,
        method = method
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefactorCreditCardEncryptionRequest?) {
    // A null request is rejected outright. Callers that need to write null wrap this adapter in
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("Method")
    methodAdapter.toJson(writer, value_.method)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefactorCreditCardEncryptionRequest)"
}
