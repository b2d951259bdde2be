/*
 * Converts ResolutionAnswer to and from JSON, delegating the nested "resolution" and
 * "next_question" objects to the Resolution and ResolutionQuestion adapters that Moshi supplies,
 * so one call reads or writes the whole nested tree. fromJson marks each of the five known keys as
 * a cleared bit in mask0 and skips unknown keys. It uses the plain constructor only when all five
 * keys appeared. Any missing key sends construction through the reflective defaults constructor,
 * which is cached in constructorRef after its first lookup. toJson writes every key, including
 * null values.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResolutionAnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResolutionAnswer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "display_text",
      "resolution",
      "next_question")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val resolutionAdapter: JsonAdapter<Resolution?> =
      moshi.adapter(Resolution::class.java, emptySet(), "resolution")

  /**
   * Requested from Moshi when this adapter is created, like the other delegates, so Moshi must be
   * able to provide an adapter for ResolutionQuestion at that point.
   */
  private val nextQuestionAdapter: JsonAdapter<ResolutionQuestion?> =
      moshi.adapter(ResolutionQuestion::class.java, emptySet(), "nextQuestion")

  @Volatile
  private var constructorRef: Constructor<ResolutionAnswer>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ResolutionAnswer").append(')') }

  override fun fromJson(reader: JsonReader): ResolutionAnswer {
    // These locals are named differently from the properties (answerId for id, answerTitle for
    // title); the named arguments below map them back.
    var answerId: String? = null
    var answerTitle: String? = null
    var displayText: String? = null
    var resolution: Resolution? = null
    var nextQuestion: ResolutionQuestion? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          answerId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          answerTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          resolution = resolutionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          nextQuestion = nextQuestionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared; an object with only "id" and "title" leaves
    // mask0 at 0xfffffffc, so the defaults constructor fills the other three fields with null.
    return if (mask0 == 0xffffffe0.toInt()) {
      ResolutionAnswer(
        id = answerId,
        title = answerTitle,
        displayText = displayText,
        resolution = resolution,
        nextQuestion = nextQuestion
      )
    } else {
      val localConstructor: Constructor<ResolutionAnswer> = this.constructorRef ?:
          ResolutionAnswer::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Resolution::class.java,
          ResolutionQuestion::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor order: the five fields, then the mask that
      // says which defaults to apply, then null for the marker.
      localConstructor.newInstance(
          answerId,
          answerTitle,
          displayText,
          resolution,
          nextQuestion,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResolutionAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("display_text")
    stringAdapter.toJson(writer, value_.displayText)
    writer.name("resolution")
    resolutionAdapter.toJson(writer, value_.resolution)
    writer.name("next_question")
    nextQuestionAdapter.toJson(writer, value_.nextQuestion)
    writer.endObject()
  }
}
