/*
 * Reads and writes RefactorProductReviewsResponse with Moshi, using one delegate adapter per
 * property. fromJson collects the four keys into locals and skips unknown keys. It clears a mask
 * bit for each defaulted property it sees. show_review has no default, so a missing or null value
 * ends in an exception. If every defaulted key was present, the primary constructor is called;
 * otherwise the cached reflective default-argument constructor fills the gaps.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorReview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean

class RefactorProductReviewsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefactorProductReviewsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "show_review", "results", "next")

    private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val showReviewsAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            setOf(NullToFalseBoolean()),
            "showReviews"
        )

    private val resultsAdapter: JsonAdapter<List<RefactorReview>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                RefactorReview::class.java
            ), emptySet(), "results"
        )

    private val nextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProductReviewsResponse)"

    override fun fromJson(reader: JsonReader): RefactorProductReviewsResponse? {
        var count: Int? = null
        var showReviews: Boolean? = null
        var results: List<RefactorReview>? = null
        var next: String? = null
        // Bits 0, 2 and 3 track count, results and next. Bit 1 belongs to showReviews, which has
        // no default and so is never cleared.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = countAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    showReviews = showReviewsAdapter.fromJson(reader)
                    // A null here fails at once, while an absent key is caught after the loop by
                    // missingProperty.
                    if (showReviews == null) {
                        throw JsonFailures.unexpectedNull("showReviews", "show_review", reader)
                    }
                }

                2 -> {
                    results = resultsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    next = nextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff2 is -1 with bits 0, 2 and 3 cleared, so all three defaulted keys were read.
        // Example: with only count and next present the mask is 0xfffffff6, which takes the
        // reflective path and leaves results at its null default.
        return if (mask0 == 0xfffffff2.toInt()) {
            if (showReviews == null) {
                throw JsonFailures.missingProperty("showReviews", "show_review", reader)
            } else {
                RefactorProductReviewsResponse(count, showReviews, results = results, next = next)
            }
        } else {
            // The parameter types follow the constructor in order, then come the int mask and the
            // marker; the lookup runs once per adapter.
            val constructorRef = this.constructorRef ?: (
                RefactorProductReviewsResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Boolean::class.javaPrimitiveType, MutableList::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                )

            // Checked before newInstance because the primitive boolean slot cannot take null.
            if (showReviews == null) {
                throw JsonFailures.missingProperty("showReviews", "show_review", reader)
            }
            constructorRef.newInstance(count, showReviews, results, next, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RefactorProductReviewsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always emitted in declaration order, and each value goes through its
        // own adapter.
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("show_review")
        showReviewsAdapter.toJson(writer, value_.showReviews)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.name("next")
        nextAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<RefactorProductReviewsResponse>? = null
}
