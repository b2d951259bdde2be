/*
 * Converts between JSON objects and AffiliateShopInfo with Moshi, reading and writing the two
 * string fields username and description. fromJson walks the object key by key, matches each key
 * against the options table, and hands matched values to one shared string adapter, while unknown
 * keys are skipped. A null value or a missing key for either field raises an error through Moshi's
 * helpers. toJson writes both fields in a fixed order and rejects a null instance.
 */
package com.norvotec.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

class AffiliateShopInfoJsonAdapter(moshi: Moshi): JsonAdapter<AffiliateShopInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): AffiliateShopInfo {
        // Both fields start null so that a missing key can be detected after the loop; if a key
        // appears twice, the last value wins.
        var nullableString: String? = null
        var nullableString2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for username, 1 for description), or
            // -1 for any key not listed there.
            val selectName: Int = reader.selectName(options)
            if (selectName != -1) {
                if (selectName != 0) {
                    val jsonAdapter: JsonAdapter<String> = stringAdapter
                    if (selectName != 1) {
                        continue
                    } else {
                        val fromJson = jsonAdapter.fromJson(reader)
                        if (fromJson != null) {
                            nullableString2 = fromJson
                        } else {
                            throw JsonFailures.unexpectedNull("description", "description", reader)
                        }
                    }
                } else {
                    val fromJson2: String? = stringAdapter.fromJson(reader)
                    if (fromJson2 != null) {
                        nullableString = fromJson2
                    } else {
                        throw JsonFailures.unexpectedNull("username", "username", reader)
                    }
                }
            } else {
                // An unknown key needs both its name and its value skipped, so the reader lands on
                // the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        val string: String? = nullableString
        if (string == null) {
            throw JsonFailures.missingProperty("username", "username", reader)
        } else if (nullableString2 != null) {
            return AffiliateShopInfo(string, nullableString2)
        } else {
            throw JsonFailures.missingProperty("description", "description", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AffiliateShopInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AffiliateShopInfo)"
}
