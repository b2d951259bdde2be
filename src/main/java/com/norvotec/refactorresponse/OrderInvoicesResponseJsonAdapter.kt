/*
 * Reads and writes OrderInvoicesResponse as a JSON object with the keys store_logo_url,
 * invoices_excluded and invoices. Each value goes through its own Moshi adapter, built once in the
 * constructor. fromJson accepts the keys in any order and collects each into a nullable local. A
 * JSON null fails at the key itself, while a missing key fails only after the whole object has
 * been read. toJson writes all three keys in a fixed order.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFailures

class OrderInvoicesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInvoicesResponse>() {
    /**
     * The position of each name is the index that selectName returns: 0 for store_logo_url, 1 for
     * invoices_excluded and 2 for invoices. The when branches below depend on that order.
     */
    private val options = JsonReader.Options.of("store_logo_url", "invoices_excluded",
        "invoices")

    private val storeLogoUrlAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "storeLogoUrl")

    private val invoicesExcludedAdapter = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "invoicesExcluded")

    /**
     * The parameterized List<Invoice> type lets Moshi resolve an adapter for the Invoice elements.
     */
    private val invoicesAdapter = moshi.adapter<List<Invoice>>(Types.newParameterizedType(List::class.java,
        Invoice::class.java), emptySet(), "invoices")

    override fun fromJson(reader: JsonReader): OrderInvoicesResponse {
        var storeLogoUrl: String? = null
        var invoicesExcluded: Boolean? = null
        var invoices: List<Invoice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and unknown keys are consumed
            // so that parsing continues.
            when (reader.selectName(options)) {
                0 -> storeLogoUrl =
                    storeLogoUrlAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "storeLogoUrl", "store_logo_url", reader)
                1 -> invoicesExcluded = invoicesExcludedAdapter.fromJson(reader) ?:
                        throw JsonFailures.unexpectedNull("invoicesExcluded",
                            "invoices_excluded", reader)

                2 -> invoices = invoicesAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "invoices", "invoices", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run here because a key may be absent altogether, and they run in
        // argument order. For example, {"invoices":[]} fails on storeLogoUrl first.
        return OrderInvoicesResponse(
                storeLogoUrl = storeLogoUrl ?: throw JsonFailures.missingProperty("storeLogoUrl",
                    "store_logo_url", reader),
                invoicesExcluded = invoicesExcluded ?:
                        throw JsonFailures.missingProperty("invoicesExcluded",
                            "invoices_excluded", reader),

                invoices = invoices ?: throw JsonFailures.missingProperty("invoices", "invoices",
                    reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: OrderInvoicesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store_logo_url")
        storeLogoUrlAdapter.toJson(writer, value_.storeLogoUrl)
        writer.name("invoices_excluded")
        invoicesExcludedAdapter.toJson(writer, value_.invoicesExcluded)
        writer.name("invoices")
        invoicesAdapter.toJson(writer, value_.invoices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderInvoicesResponse)"
}
