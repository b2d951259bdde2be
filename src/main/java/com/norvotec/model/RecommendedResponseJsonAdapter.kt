/*
 * Reads and writes RecommendedResponse as a JSON object whose three keys match the property names.
 * Each value goes through an adapter fetched from moshi once, when this adapter is built; the
 * product list uses a List<RefactorProduct> parameterized type. Every property is required and
 * non-null, so fromJson gathers values in nullable locals and then calls the primary constructor
 * directly, with no defaults mask. toJson throws on a null root and writes the keys in declaration
 * order.
 */
package com.norvotec.model

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

internal class RecommendedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedResponse>() {
    /**
     * Positions 0, 1 and 2 here are the indices that selectName returns and that the when branches
     * test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasSponsored",
        "recommendations",
        "upperCarouselTitle"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasSponsored")

    /**
     * Built with Types.newParameterizedType so that moshi resolves the element type. An empty
     * array decodes to an empty list, which passes the null checks.
     */
    private val listOfRefactorProductAdapter: JsonAdapter<List<RefactorProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RefactorProduct::class.java),
            emptySet(), "recommendations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "upperCarouselTitle")

    override fun fromJson(reader: JsonReader): RecommendedResponse {
        var hasSponsored: Boolean? = null
        var recommendations: List<RefactorProduct>? = null
        var upperCarouselTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails at once with unexpectedNull. A repeated key
                // replaces the earlier value.
                0 -> hasSponsored = booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("hasSponsored",
                    "hasSponsored", reader)
                1 -> recommendations = listOfRefactorProductAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("recommendations",
                    "recommendations", reader)
                2 -> upperCarouselTitle = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("upperCarouselTitle",
                    "upperCarouselTitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are skipped, so they do not cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null and fails with missingProperty. For
        // example, a body lacking "upperCarouselTitle" throws even when the other two keys are
        // valid.
        return RecommendedResponse(
            hasSponsored = hasSponsored ?: throw JsonFailures.missingProperty("hasSponsored", "hasSponsored",
                reader),
            recommendations = recommendations ?: throw JsonFailures.missingProperty("recommendations",
                "recommendations", reader),
            upperCarouselTitle = upperCarouselTitle ?: throw JsonFailures.missingProperty("upperCarouselTitle",
                "upperCarouselTitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendedResponse?) {
        if (value_ == null) {
            // This adapter does not accept a null root; callers that need null wrap it with
            // nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasSponsored")
        booleanAdapter.toJson(writer, value_.hasSponsored)
        writer.name("recommendations")
        listOfRefactorProductAdapter.toJson(writer, value_.recommendations)
        writer.name("upperCarouselTitle")
        stringAdapter.toJson(writer, value_.upperCarouselTitle)
        writer.endObject()
    }

    /**
     * 41 is 21 for "GeneratedJsonAdapter(", 19 for "RecommendedResponse" and 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RecommendedResponse").append(')') }
}
