/*
 * Converts ResolutionQuestion to and from JSON objects keyed id, title, display_text and answers.
 * fromJson reads the object once and hands each recognised key to either the shared string adapter
 * or the answers list adapter. For each key it sees, it clears one bit of a mask. When the object
 * closes, the mask chooses the plain constructor if all four keys appeared; otherwise it uses a
 * reflective constructor that gives the missing properties their declared defaults. toJson writes
 * the four keys back in a fixed order. The reflected constructor is cached in a volatile field
 * shared across calls and threads.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class ResolutionQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResolutionQuestion>() {
    /**
     * The position of each name here is the branch number in fromJson and the mask bit that branch
     * clears, so reordering the names means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "display_text", "answers")

    /**
     * This one adapter reads and writes id, title and display_text alike.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The type is built as a parameterized List<ResolutionAnswer> so Moshi looks up an adapter for
     * the element type rather than a raw List.
     */
    private val answersAdapter: JsonAdapter<List<ResolutionAnswer>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ResolutionAnswer::class.java),
            emptySet(),
            "answers",
        )

    /**
     * Filled lazily on the first object with missing keys; if threads race, each does the same
     * lookup and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResolutionQuestion>? = null

    override fun fromJson(reader: JsonReader): ResolutionQuestion {
        reader.beginObject()
        // All 32 bits start set; reading the key at option index n clears bit n, even when its
        // JSON value is null.
        var mask = -1
        var id: String? = null
        var title: String? = null
        var displayText: String? = null
        var answers: List<ResolutionAnswer>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name first and then value, so the reader ends up
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    displayText = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    answers = answersAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()

        // If all four keys were read, bits 0 to 3 are cleared and mask is -16. Example: if only id
        // and answers appear, mask is -1 & ~1 & ~8 = -10. Bits 1 and 2 stay set, so the defaults
        // constructor gives title and displayText their declared defaults. The parameter types
        // listed below must match the declared order, followed by the mask int and the marker, or
        // the lookup throws.
        return if (mask != -16) {
            (
                constructorRef
                    ?: ResolutionQuestion::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                ).newInstance(id, title, displayText, answers, mask, null)
        } else {
            ResolutionQuestion(id, title, displayText, answers)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResolutionQuestion?,
    ) {
        // This adapter cannot write a bare null; callers who need that must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and each value goes to its adapter even when it
        // is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("display_text")
        stringAdapter.toJson(writer, value.displayText)
        writer.name("answers")
        answersAdapter.toJson(writer, value.answers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResolutionQuestion)"
}
