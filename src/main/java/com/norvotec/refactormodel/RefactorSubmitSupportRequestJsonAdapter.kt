/*
 * Converts RefactorSubmitSupportRequest to and from JSON with Moshi. fromJson walks the object
 * once and dispatches each key by its index in options. It builds the request only after
 * endObject, so absent required strings are caught at the end. toJson emits all five keys in
 * declaration order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorSubmitSupportRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorSubmitSupportRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_sku", "message",
        "enquiry_type", "enquiry_question", "attachments")

    /**
     * A single String adapter serves all four required text fields, both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "productSku")

    private val attachmentsAdapter: JsonAdapter<List<RefactorSupportAttachment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RefactorSupportAttachment::class.java),
        emptySet(), "attachments")

    override fun fromJson(reader: JsonReader): RefactorSubmitSupportRequest {
        var productSku: String? = null
        var message: String? = null
        var enquiryType: String? = null
        var enquiryQuestion: String? = null
        var attachments: List<RefactorSupportAttachment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is product_sku, 1 message, 2 enquiry_type, 3
            // enquiry_question and 4 attachments, while -1 means any other key.
            when (reader.selectName(options)) {
                // An explicit null for a required string throws immediately, naming its Kotlin and
                // JSON names. A repeated key simply overwrites the earlier value.
                0 -> productSku = stringAdapter.fromJson(reader) ?: throw
                        JsonFailures.unexpectedNull("productSku", "product_sku", reader)

                1 -> message = stringAdapter.fromJson(reader) ?: throw
                        JsonFailures.unexpectedNull("message", "message", reader)

                2 -> enquiryType = stringAdapter.fromJson(reader) ?: throw
                        JsonFailures.unexpectedNull("enquiryType", "enquiry_type", reader)

                3 -> enquiryQuestion =
                    stringAdapter.fromJson(reader) ?: throw
                            JsonFailures.unexpectedNull("enquiryQuestion", "enquiry_question", reader)

                // attachments has no null check, so an explicit null and an absent key both leave
                // it null in the result.
                4 -> attachments = attachmentsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required string throws missingProperty here if its key never appeared. The checks
        // run in argument order, so a body with only product_sku and message fails on enquiry_type
        // first.
        return RefactorSubmitSupportRequest(
            productSku = productSku ?: throw JsonFailures.missingProperty("productSku",
                "product_sku", reader),
            message = message ?: throw JsonFailures.missingProperty("message", "message", reader),
            enquiryType = enquiryType ?: throw JsonFailures.missingProperty("enquiryType",
                "enquiry_type", reader),
            enquiryQuestion = enquiryQuestion ?: throw
                    JsonFailures.missingProperty("enquiryQuestion", "enquiry_question", reader),
            attachments = attachments
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorSubmitSupportRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_sku")
        stringAdapter.toJson(writer, value.productSku)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("enquiry_type")
        stringAdapter.toJson(writer, value.enquiryType)
        writer.name("enquiry_question")
        stringAdapter.toJson(writer, value.enquiryQuestion)
        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value.attachments)
        writer.endObject()
    }

    /**
     * Capacity 50 equals the built string's length: 21 for the prefix, 28 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("RefactorSubmitSupportRequest").append(')') }
}
