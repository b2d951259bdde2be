/*
 * Converts InvoiceLine values to and from a JSON object keyed SKU, ItemName, SerialNumber, Tax,
 * Quantity and UnitPrice. fromJson accepts the keys in any order and routes each by its index in
 * the name table into a nullable local. It builds the line only once all four required values are
 * present. toJson writes the six keys in table order, using child adapters fetched from Moshi at
 * construction and reused on every call.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InvoiceLineJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceLine>() {

    /**
     * Branch numbers in fromJson follow this order, so a new key must go at the end or the
     * branches must be renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SKU", "ItemName", "SerialNumber", "Tax", "Quantity", "UnitPrice")

    /**
     * Serves both optional string keys, SKU and SerialNumber.
     */
    private val skuAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Also used for UnitPrice.
     */
    private val taxAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "tax")
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")



    /**
     * A JSON null under ItemName, Tax, Quantity or UnitPrice throws straight away, while a missing
     * one throws only after endObject; SKU and SerialNumber accept both null and absence.
     */
    override fun fromJson(reader: JsonReader): InvoiceLine {
        var sku: String? = null
        var name: String? = null
        var serialNumber: String? = null
        var tax: Double? = null
        var quantity: Int? = null
        var unitPrice: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = skuAdapter.fromJson(reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                            ?: throw unexpectedNull("name", "ItemName", reader)
                }
                2 -> {
                    serialNumber = skuAdapter.fromJson(reader)
                }
                3 -> {
                    tax = taxAdapter.fromJson(reader)
                            ?: throw unexpectedNull("tax", "Tax", reader)
                }
                4 -> {
                    quantity = quantityAdapter.fromJson(reader)
                            ?: throw unexpectedNull("quantity", "Quantity", reader)
                }
                5 -> {
                    unitPrice = taxAdapter.fromJson(reader)
                            ?: throw unexpectedNull("unitPrice", "UnitPrice", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped with their whole value, so extra keys do not fail
                    // the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Positional arguments must match InvoiceLine's order: sku, name, serialNumber, tax,
        // quantity, unitPrice.
        return InvoiceLine(
          sku,
          name ?: throw missingProperty("name", "ItemName", reader),
          serialNumber,
          tax ?: throw missingProperty("tax", "Tax", reader),
          quantity ?: throw missingProperty("quantity", "Quantity", reader),
          unitPrice ?: throw missingProperty("unitPrice", "UnitPrice", reader),
        )
    }

    /**
     * Null input is refused; wrap in nullSafe() to write a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: InvoiceLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SKU")
        skuAdapter.toJson(writer, value_.sku)
        writer.name("ItemName")
        nameAdapter.toJson(writer, value_.name)
        writer.name("SerialNumber")
        skuAdapter.toJson(writer, value_.serialNumber)
        writer.name("Tax")
        taxAdapter.toJson(writer, value_.tax)
        writer.name("Quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("UnitPrice")
        taxAdapter.toJson(writer, value_.unitPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvoiceLine)"
    }
}
