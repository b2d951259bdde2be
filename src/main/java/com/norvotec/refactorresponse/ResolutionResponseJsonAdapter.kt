/*
 * Converts ResolutionResponse to and from JSON objects keyed id, title, zendesk_tag, resolution
 * and question. fromJson reads each recognised key through the matching adapter: one string
 * adapter for the three text fields, plus adapters that Moshi supplies for Resolution and
 * ResolutionQuestion. Each key read clears its own bit in a mask. After the object ends, a fully
 * populated mask goes to the plain constructor; anything else goes through a cached reflective
 * constructor that applies defaults to the missing properties. toJson emits all five keys in a
 * fixed order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

class ResolutionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResolutionResponse>() {
    /**
     * The index of each name is the matching when-branch number and mask bit; these three orders
     * must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "zendesk_tag", "resolution", "question")

    /**
     * This one adapter handles id, title and zendesk_tag.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The nested resolution object is read and written by whatever adapter the Moshi instance
     * returns for Resolution.
     */
    private val resolutionAdapter: JsonAdapter<Resolution?> =
        moshi.adapter(Resolution::class.java, emptySet(), "resolution")

    /**
     * The nested question object goes through the ResolutionQuestion adapter from the same Moshi
     * instance, so its own missing keys get defaults there.
     */
    private val questionAdapter: JsonAdapter<ResolutionQuestion?> =
        moshi.adapter(ResolutionQuestion::class.java, emptySet(), "question")

    /**
     * The constructor is looked up by reflection at most once per thread race and then reused by
     * every later partial object.
     */
    @Volatile
    private var constructorRef: Constructor<ResolutionResponse>? = null

    override fun fromJson(reader: JsonReader): ResolutionResponse {
        reader.beginObject()
        // Bits 0 to 4 stand for the five options; a bit is cleared once its key is read, whatever
        // the value.
        var mask = -1
        var id: String? = null
        var title: String? = null
        var zendeskTag: String? = null
        var resolution: Resolution? = null
        var question: ResolutionQuestion? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognised key, both its name and its value are consumed so parsing
                    // continues at the next key.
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
                    zendeskTag = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    resolution = resolutionAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    question = questionAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()

        // If all five keys appear, mask is -1 with bits 0 to 4 cleared, which is -32. Example: if
        // only resolution is present, mask is -1 & ~8 = -9. The defaults constructor then sets id,
        // title, zendeskTag and question to their declared defaults. The reflected parameter list
        // must follow the declared property order exactly, followed by the mask and the marker.
        return if (mask != -32) {
            (
                constructorRef
                    ?: ResolutionResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Resolution::class.java,
                        ResolutionQuestion::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                ).newInstance(id, title, zendeskTag, resolution, question, mask, null)
        } else {
            ResolutionResponse(id, title, zendeskTag, resolution, question)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResolutionResponse?,
    ) {
        // A null value throws here; nullable use requires the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written in declaration order, with null values passed through
        // to each adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("zendesk_tag")
        stringAdapter.toJson(writer, value.zendeskTag)
        writer.name("resolution")
        resolutionAdapter.toJson(writer, value.resolution)
        writer.name("question")
        questionAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResolutionResponse)"
}
