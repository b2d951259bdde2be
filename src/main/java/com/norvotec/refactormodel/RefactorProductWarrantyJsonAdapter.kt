/*
 * Converts an extended-warranty record between JSON and its model, mapping snake_case keys such as
 * term_unit and full_price to the model's properties. pk, title and termUnit are nullable and
 * accept JSON null. price, termValue and fullPrice are read through qualifier-annotated primitive
 * adapters, and a null from them aborts the read. fromJson tracks the keys it has seen in a
 * six-bit mask and chooses between the direct constructor and a cached reflective default-argument
 * constructor, while toJson writes every key in a fixed order.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefactorProductWarrantyJsonAdapter(moshi: Moshi): JsonAdapter<RefactorProductWarranty>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pk", "title", "term_unit", "price", "term_value", "full_price"
    )

    /**
     * The boxed Int type lets this adapter produce null, matching the nullable pk. intAdapter
     * below uses the primitive type with the NullToZeroInt qualifier instead.
     */
    private val pkAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(), "pk",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "title",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        setOf(NullToZeroDouble()), "price",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        setOf(NullToZeroInt()), "termValue",
    )

    @Volatile
    private var constructorRef: Constructor<RefactorProductWarranty>? = null

    override fun fromJson(reader: JsonReader): RefactorProductWarranty {
        var pk: Int? = null
        var title: String? = null
        var termUnit: String? = null
        // The numeric locals start at 0 or 0.0 so that, when their key is absent, the reflective
        // call passes a real number to a primitive parameter instead of null.
        var price: Double? = 0.0
        var termValue: Int? = 0
        var fullPrice: Double? = 0.0
        reader.beginObject()
        // The bits are pk 1, title 2, term_unit 4, price 8, term_value 16 and full_price 32.
        // Reading a key clears its bit, and a repeated key clears it again and overwrites the
        // value.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pk = pkAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    termUnit = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "price", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    // The error names both the property and the JSON key, because the two differ
                    // here.
                    termValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "termValue", "term_value", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    fullPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fullPrice", "full_price", reader)
                    mask = mask and 32.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All six low bits cleared means every key was read. For example, when only pk and price
        // are present the mask is 0xfffffff6, so title and termUnit default to null, termValue to
        // 0 and fullPrice to 0.0.
        return if (mask == 0xffffffc0.toInt()) {
            RefactorProductWarranty(
                pk = pk,
                title = title,
                termUnit = termUnit,
                price = price!!,
                termValue = termValue!!,
                fullPrice = fullPrice!!,
            )
        } else {
            // The parameter order mirrors the model: a boxed Int, two Strings, a double, an int
            // and a double, then the Int mask and the marker.
            val constructor = constructorRef ?: RefactorProductWarranty::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            constructor.newInstance(
                pk,
                title,
                termUnit,
                price,
                termValue,
                fullPrice,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorProductWarranty?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pk")
        pkAdapter.toJson(writer, value.pk)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("term_unit")
        stringAdapter.toJson(writer, value.termUnit)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("term_value")
        intAdapter.toJson(writer, value.termValue)
        writer.name("full_price")
        doubleAdapter.toJson(writer, value.fullPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorProductWarranty)"
}
