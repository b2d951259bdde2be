/*
 * Converts RestShippingOption to and from JSON while tracking which keys were present, so that
 * absent ones take the constructor's defaults. fromJson clears one bit of mask0 for each
 * recognised key and then picks either the plain constructor or a defaults constructor found by
 * reflection. That constructor is looked up on first need and cached in constructorRef.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RestShippingOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestShippingOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("option", "title", "description")

  /**
   * One adapter serves all three String? properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "option")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; if two threads race,
   * both look up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RestShippingOption>? = null

  public override fun fromJson(reader: JsonReader): RestShippingOption {
    var option: String? = null
    var title: String? = null
    var description: String? = null
    // Starts with all bits set: bit 1 stands for option, 2 for title and 4 for description, and a
    // cleared bit means that key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          option = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its three low bits cleared, meaning all three keys were present. With
    // only "title" in the JSON, mask0 is 0xfffffffd, so the else branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RestShippingOption(
        option = option,
        title = title,
        description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = this.constructorRef ?:
          RestShippingOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.java, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
        }
      // Kotlin's defaults constructor takes the arguments, then the mask, in which a set bit makes
      // it use that parameter's default, then a null marker. In the example above, option and
      // description get their defaults.
      constructorRef.newInstance(
        option,
        title,
        description,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RestShippingOption?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option")
    stringAdapter.toJson(writer, value_.option)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RestShippingOption)"
}
