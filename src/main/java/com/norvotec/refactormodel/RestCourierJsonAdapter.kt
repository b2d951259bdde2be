/*
 * Turns a JSON object into a RestCourier and back, and all five string properties are required.
 * fromJson collects each known key into a local and skips unknown ones. It builds the object only
 * after the whole JSON object is consumed and every property was found. toJson emits all five keys
 * in a fixed order. One string adapter from the Moshi instance serves every property, and errors
 * are built by Moshi's internal helpers under the JsonFailures alias.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures

public class RestCourierJsonAdapter(moshi: Moshi) : JsonAdapter<RestCourier>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order; the JSON key image fills the imageUrl property.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("url", "image", "name", "code", "phone")
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): RestCourier {
        reader.beginObject()
        var url: String? = null
        var imageUrl: String? = null
        var name: String? = null
        var code: String? = null
        var phone: String? = null

        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value; -1
            // means the name is not in options, so the name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, naming both the property and its JSON
                    // key; an absent key is caught only after the loop.
                    if (url == null) {
                        throw JsonFailures.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw JsonFailures.unexpectedNull("imageUrl", "image", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonFailures.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw JsonFailures.unexpectedNull("code", "code", reader)
                    }
                }
                4 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw JsonFailures.unexpectedNull("phone", "phone", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run once the object is closed, and the first absent property in this order
        // is the one reported: with url and phone both missing, the error names url.
        if (url == null) {
            throw JsonFailures.missingProperty("url", "url", reader)
        }
        if (imageUrl == null) {
            throw JsonFailures.missingProperty("imageUrl", "image", reader)
        }
        if (name == null) {
            throw JsonFailures.missingProperty("name", "name", reader)
        }
        if (code == null) {
            throw JsonFailures.missingProperty("code", "code", reader)
        }
        if (phone == null) {
            throw JsonFailures.missingProperty("phone", "phone", reader)
        }
        return RestCourier(url, imageUrl, name, code, phone)
    }

    override fun toJson(writer: JsonWriter, value_: RestCourier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order whatever order they were read in, and image carries the
        // imageUrl value.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("image")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestCourier)"
    }
}
