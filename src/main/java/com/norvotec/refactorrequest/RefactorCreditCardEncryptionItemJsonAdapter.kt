/*
 * Converts a RefactorCreditCardEncryptionItem to and from a JSON object with the keys "Name" and
 * "Value", using one String adapter for both fields. Reading matches each key against the options
 * table by index, skips unknown keys, and leaves any absent key as null. Writing emits both keys
 * in a fixed order and rejects a null item.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RefactorCreditCardEncryptionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefactorCreditCardEncryptionItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): RefactorCreditCardEncryptionItem {
    var name: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "Name", 1 for "Value" and -1 for any other key, and the index
      // follows the order given to Options.of.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RefactorCreditCardEncryptionItem(
        name = name,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefactorCreditCardEncryptionItem?) {
    // A JSON null can only be written for this type through nullSafe(), which handles null before
    // this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefactorCreditCardEncryptionItem)"
}
