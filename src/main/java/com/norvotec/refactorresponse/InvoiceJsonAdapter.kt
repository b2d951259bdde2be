/*
 * Converts Invoice values to and from a JSON object with capitalised keys such as OrderId and
 * InvoiceDocNumber. Reading walks the object once. It matches each key by its index in a fixed
 * name table and stores the value in a local, then checks that the nine required values arrived
 * before building the Invoice. Writing emits all twelve keys in one fixed order. Value conversion
 * goes to child adapters taken from the Moshi instance at construction, so no state is kept
 * between calls.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
    /**
     * selectName returns a key's position in this list, and the branches in fromJson are keyed by
     * those positions; inserting or reordering a name here shifts every later branch, e.g. Type is
     * index 9 and lands in invoiceType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("OrderId", "Total", "TaxTotal", "VendorCompanyName",
                "OrderDate", "InvoiceDate", "InvoiceDocNumber", "CustomerAddress", "InvoiceLines", "Type",
      "InvoiceSubtitle", "VendorCompanyNumber")

    /**
     * Reused for all five required string keys: OrderId, VendorCompanyName, OrderDate, InvoiceDate
     * and InvoiceDocNumber.
     */
    private val orderIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")
    /**
     * Reads and writes both Total and TaxTotal.
     */
    private val totalAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "total")
    private val addressAdapter: JsonAdapter<InvoiceAddress> = moshi.adapter(InvoiceAddress::class.java, emptySet(), "address")
    private val invoiceLinesAdapter: JsonAdapter<List<InvoiceLine>> = moshi.adapter(Types.newParameterizedType(List::class.java, InvoiceLine::class.java), emptySet(), "invoiceLines")
    /**
     * Used for the three optional keys Type, InvoiceSubtitle and VendorCompanyNumber, whose values
     * are stored as read, null included, with no error.
     */
    private val invoiceTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "invoiceType")

    /**
     * Every local starts as null, meaning not seen. A duplicate key overwrites the earlier value.
     * A JSON null under a required key fails at once with unexpectedNull, while an absent required
     * key fails only after the object is closed.
     */
    override fun fromJson(reader: JsonReader): Invoice {
        var orderId: String? = null
        var total: Double? = null
        var taxtotal: Double? = null
        var vendorName: String? = null
        var orderDate: String? = null
        var invoiceDate: String? = null
        var invoiceNumber: String? = null
        var address: InvoiceAddress? = null
        var invoiceLines: List<InvoiceLine>? = null
        var invoiceType: String? = null
        var invoiceSubtitle: String? = null
        var vendorABN: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = orderIdAdapter.fromJson(reader)
                            ?: throw unexpectedNull("orderId", "OrderId", reader)
                }
                1 -> {
                    total = totalAdapter.fromJson(reader)
                            ?: throw unexpectedNull("total", "Total", reader)
                }
                2 -> {
                    taxtotal = totalAdapter.fromJson(reader)
                            ?: throw unexpectedNull("taxTotal", "TaxTotal", reader)
                }
                3 -> {
                    vendorName = orderIdAdapter.fromJson(reader)
                            ?: throw unexpectedNull("vendorName", "VendorCompanyName", reader)
                }
                4 -> {
                    orderDate = orderIdAdapter.fromJson(reader)
                            ?: throw unexpectedNull("orderDate", "OrderDate", reader)
                }
                5 -> {
                    invoiceDate = orderIdAdapter.fromJson(reader)
                            ?: throw unexpectedNull("invoiceDate", "InvoiceDate", reader)
                }
                6 -> {
                    invoiceNumber = orderIdAdapter.fromJson(reader)
                            ?: throw unexpectedNull("invoiceNumber", "InvoiceDocNumber", reader)
                }
                7 -> {
                    address = addressAdapter.fromJson(reader)
                            ?: throw unexpectedNull("address", "CustomerAddress", reader)
                }
                8 -> {
                    invoiceLines = invoiceLinesAdapter.fromJson(reader)
                            ?: throw unexpectedNull("invoiceLines", "InvoiceLines", reader)
                }
                9 -> {
                    // No elvis here, so a null or absent Type simply leaves invoiceType null.
                    invoiceType = invoiceTypeAdapter.fromJson(reader)
                }
                10 -> {
                    invoiceSubtitle = invoiceTypeAdapter.fromJson(reader)
                }
                11 -> {
                    vendorABN = invoiceTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched key's whole value, nested objects and arrays included, is
                    // discarded so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The required checks below run only after the closing brace is consumed, so a missing key
        // is reported once the whole object has been read.
        reader.endObject()

        // Arguments are positional, so their order must follow Invoice's constructor; the last
        // three pass through even when null.
        return Invoice(
          orderId ?: throw missingProperty("orderId", "OrderId", reader),
          total ?: throw missingProperty("total", "Total", reader),
          taxtotal ?: throw missingProperty("taxTotal", "TaxTotal", reader),
          vendorName ?: throw missingProperty("vendorName", "VendorCompanyName", reader),
          orderDate ?: throw missingProperty("orderDate", "OrderDate", reader),
          invoiceDate ?: throw missingProperty("invoiceDate", "InvoiceDate", reader),
          invoiceNumber ?: throw missingProperty("invoiceNumber", "InvoiceDocNumber", reader),
          address ?: throw missingProperty("address", "CustomerAddress", reader),
          invoiceLines ?: throw missingProperty("invoiceLines", "InvoiceLines", reader),
          invoiceType,
          invoiceSubtitle,
          vendorABN
        )
    }

    /**
     * Null is refused rather than written; callers wanting a JSON null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Invoice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderId")
        orderIdAdapter.toJson(writer, value_.orderId)
        writer.name("Total")
        totalAdapter.toJson(writer, value_.total)
        writer.name("TaxTotal")
        totalAdapter.toJson(writer, value_.taxTotal)
        writer.name("VendorCompanyName")
        orderIdAdapter.toJson(writer, value_.vendorName)
        writer.name("OrderDate")
        orderIdAdapter.toJson(writer, value_.orderDate)
        writer.name("InvoiceDate")
        orderIdAdapter.toJson(writer, value_.invoiceDate)
        writer.name("InvoiceDocNumber")
        orderIdAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("CustomerAddress")
        addressAdapter.toJson(writer, value_.address)
        writer.name("InvoiceLines")
        invoiceLinesAdapter.toJson(writer, value_.invoiceLines)
        // invoiceType goes out under Type, the same key fromJson maps to index 9, so written
        // output reads back into the same fields.
        writer.name("Type")
        invoiceTypeAdapter.toJson(writer, value_.invoiceType)
        writer.name("InvoiceSubtitle");
        invoiceTypeAdapter.toJson(writer, value_.invoiceSubtitle)
        writer.name("VendorCompanyNumber");
        invoiceTypeAdapter.toJson(writer, value_.vendorABN)
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Invoice)"
    }
}
