/*
 * Reads product JSON objects into RefactorLightProduct and writes them back out through Moshi. In
 * fromJson each key is matched against a fixed name table, and the match index picks a delegate
 * adapter. The decoded value goes into a local, and one bit in mask0 or mask1 is cleared to record
 * that the key was seen. Once the object closes, the masks decide the constructor: the primary one
 * is called directly when every key appeared; otherwise the synthetic defaults constructor is
 * called reflectively and fills unseen parameters with class defaults. toJson writes every
 * property back in the same table order, and the delegate adapters are fetched once when this
 * adapter is built and reused by every call.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroLong
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToZeroDouble
import java.lang.reflect.Constructor

/**
 * Every delegate is resolved from the given Moshi during construction. Moshi must therefore supply
 * adapters for the three qualifier annotations on primitive double, long and boolean, or building
 * this adapter fails.
 */
class RefactorLightProductJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorLightProduct>() {

    /**
     * A name's position is four things at once: the index selectName returns, the branch in
     * fromJson, the mask bit cleared and the parameter slot in both constructor calls. The 33
     * names give indices 0 to 32, so adding, removing or reordering one means updating all four
     * places together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "average_rating",
            "saving_text",
            "id",
            "department",
            "your_price",
            "category_url",
            "department_url",
            "title",
            "brand",
            "url",
            "image",
            "num_ratings",
            "sku",
            "was_price_text",
            "was_price",
            "saving",
            "future_price",
            "future_melnolor_first_price",
            "future_price_date",
            "free_shipping",
            "in_stock",
            "type",
            "full_image",
            "tile_size",
            "was_price_display_type",
            "was_price_text_after",
            "stock",
            "fast_dispatch",
            "melnolor_club_eligible",
            "melnolor_first_price",
            "is_physical",
            "is_marketplace",
            "is_sponsored",
        )

    /**
     * Boxed Float, so a JSON null decodes to null. The last argument only labels the lookup in
     * Moshi's error messages. Each nullable adapter here is shared by every property of its type;
     * for example, the one labelled saveText also reads title, url and the other string fields.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "averageRating")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "saveText")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Primitive double with the NullToZeroDouble qualifier, used for your_price alone; if it still
     * yields null, fromJson throws.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            setOf(NullToZeroDouble()),
            "customersPrice",
        )

    /**
     * Shared by all five nullable double fields: was_price, saving, future_price,
     * future_melnolor_first_price and melnolor_first_price.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "wasPrice")

    /**
     * Primitive long with the NullToZeroLong qualifier, used only for future_price_date.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            setOf(NullToZeroLong()),
            "futurePriceTimestamp",
        )

    /**
     * Shared by all seven non-nullable flags: free_shipping, in_stock, fast_dispatch,
     * melnolor_club_eligible, is_physical, is_marketplace and is_sponsored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(NullToFalseBoolean()),
            "freeShipping",
        )

    @Volatile
    private var constructorRef: Constructor<RefactorLightProduct>? = null

    /**
     * The reader must be positioned at a JSON object, and the method consumes it through its
     * closing brace. Unknown keys are skipped and a repeated key keeps its last value. An explicit
     * null for any of the seven flags, your_price or future_price_date throws JsonDataException
     * naming the property, the JSON key and the reader path.
     */
    override fun fromJson(reader: JsonReader): RefactorLightProduct {
        // Every bit starts set, meaning not seen. Bit n of mask0 stands for name index n for
        // indices 0 to 31; only bit 0 of mask1 is used, for index 32.
        var mask0 = -1
        var mask1 = -1
        var averageRating: Float? = null
        var saveText: String? = null
        var id: Int? = null
        var department: String? = null
        // Locals for primitive constructor parameters start at 0.0, 0L or false rather than null.
        // The reflective call unboxes every argument, and a null there would fail even when the
        // default is then used instead.
        var customersPrice: Double? = 0.0
        var categoryUrl: String? = null
        var departmentUrl: String? = null
        var title: String? = null
        var brand: String? = null
        var url: String? = null
        var imageUrl: String? = null
        var numRatings: Int? = null
        var sku: String? = null
        var wasPriceText: String? = null
        var wasPriceNumeric: Double? = null
        var saving: Double? = null
        var futurePrice: Double? = null
        var futureMelnolorFirstPrice: Double? = null
        var futurePriceTimestamp: Long? = 0L
        var freeShipping: Boolean? = false
        var inStock: Boolean? = false
        var type: String? = null
        var fullImageUrl: String? = null
        var tileSize: String? = null
        var wasPriceDisplayType: String? = null
        var wasPriceTextAfter: String? = null
        var stock: String? = null
        var fastDispatch: Boolean? = false
        var melnolorClubEligible: Boolean? = false
        var melnolorFirstPrice: Double? = null
        var isPhysical: Boolean? = false
        var isMarketplace: Boolean? = false
        var isSponsored: Boolean? = false

        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index; when the name is not in
            // the table it returns -1 without consuming anything.
            when (reader.selectName(options)) {
                0 -> {
                    averageRating = nullableFloatAdapter.fromJson(reader)
                    // Each mask constant is all ones except bit n: 0xFFFFFFFE clears bit 0 here,
                    // and 0xFFFFFFDF at index 5 clears bit 5, since 0x20 is 1 shl 5.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    saveText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    // The qualified adapter may return null; the branch then throws instead of
                    // storing it, so customersPrice stays non-null.
                    customersPrice =
                        doubleAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "customersPrice",
                            "your_price",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    categoryUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    departmentUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    numRatings = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    wasPriceText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    // The local wasPriceNumeric feeds the wasPrice parameter, just as sku feeds
                    // prodSku and stock feeds stockStatus; both constructor calls below depend on
                    // this mapping.
                    wasPriceNumeric = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    saving = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    futurePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    futureMelnolorFirstPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    futurePriceTimestamp =
                        longAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "futurePriceTimestamp",
                            "future_price_date",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    freeShipping =
                        booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "freeShipping",
                            "free_shipping",
                            reader,
                        )
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    inStock =
                        booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull("inStock", "in_stock", reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    fullImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    tileSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    wasPriceDisplayType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    wasPriceTextAfter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    stock = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    fastDispatch =
                        booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "fastDispatch",
                            "fast_dispatch",
                            reader,
                        )
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    // The key melnolor_club_eligible fills isMelnolorFirstEligible, which is the
                    // property name the null error reports.
                    melnolorClubEligible =
                        booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "isMelnolorFirstEligible",
                            "melnolor_club_eligible",
                            reader,
                        )
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    melnolorFirstPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    isPhysical =
                        booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "isPhysical",
                            "is_physical",
                            reader,
                        )
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
                31 -> {
                    isMarketplace =
                        booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "isMarketplace",
                            "is_marketplace",
                            reader,
                        )
                    // Bit 31 is the sign bit, so 0x7FFFFFFF already fits in an Int and needs no
                    // toInt conversion.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    isSponsored =
                        booleanAdapter.fromJson(reader)
                        ?: throw JsonFailures.unexpectedNull(
                            "isSponsored",
                            "is_sponsored",
                            reader,
                        )
                    // Index 32 lies beyond the 32 bits of mask0, so is_sponsored is tracked in bit
                    // 0 of mask1.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Leaves the reader positioned after this object for the caller.
        reader.endObject()
        // mask0 of 0 means indices 0 to 31 all appeared, and mask1 of 0xFFFFFFFE means index 32
        // did, because the other bits of mask1 are never cleared. The !! calls only unbox locals
        // that start non-null and whose branches throw rather than store null.
        return if (mask0 == 0 && mask1 == 0xFFFFFFFE.toInt()) {
            // All parameters present, invoke normal constructor
            RefactorLightProduct(
                averageRating = averageRating,
                saveText = saveText,
                id = id,
                department = department,
                customersPrice = customersPrice!!,
                categoryUrl = categoryUrl,
                departmentUrl = departmentUrl,
                title = title,
                brand = brand,
                url = url,
                imageUrl = imageUrl,
                numRatings = numRatings,
                prodSku = sku,
                wasPriceText = wasPriceText,
                wasPrice = wasPriceNumeric,
                savePrice = saving,
                futurePrice = futurePrice,
                futureMelnolorFirstPrice = futureMelnolorFirstPrice,
                futurePriceTimestamp = futurePriceTimestamp!!,
                freeShipping = freeShipping!!,
                inStock = inStock!!,
                type = type,
                fullImageUrl = fullImageUrl,
                tileSize = tileSize,
                wasPriceDisplayType = wasPriceDisplayType,
                wasPriceTextAfter = wasPriceTextAfter,
                stockStatus = stock,
                fastDispatch = fastDispatch!!,
                isMelnolorFirstEligible = melnolorClubEligible!!,
                melnolorFirstPrice = melnolorFirstPrice,
                isPhysical = isPhysical!!,
                isMarketplace = isMarketplace!!,
                isSponsored = isSponsored!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: RefactorLightProduct::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The synthetic constructor takes the 33 properties in declaration order, then mask0
            // and mask1, then a marker passed as null; for each set bit it ignores the argument
            // and uses the default. For example, JSON holding only id and title clears bits 2 and
            // 7, so mask0 is -133 and mask1 stays -1, and every other property, is_sponsored
            // included, gets its class default. The types in the lookup above must match the
            // declared ones exactly: primitive for non-nullable parameters and boxed for nullable
            // ones.
            localConstructor.newInstance(
                averageRating, saveText, id, department, customersPrice, categoryUrl,
                departmentUrl, title, brand, url, imageUrl, numRatings, sku, wasPriceText,
                wasPriceNumeric, saving, futurePrice, futureMelnolorFirstPrice, futurePriceTimestamp,
                freeShipping, inStock, type, fullImageUrl, tileSize, wasPriceDisplayType,
                wasPriceTextAfter, stock, fastDispatch, melnolorClubEligible,
                melnolorFirstPrice, isPhysical, isMarketplace, isSponsored, mask0, mask1, null,
            )
        }
    }

    /**
     * Writes all 33 names in table order, whether or not a value equals its default. A null
     * property is handed to its nullable delegate, so whether it appears as null depends on that
     * delegate and the writer's settings. The value itself must be non-null.
     */
    override fun toJson(writer: JsonWriter, value: RefactorLightProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("average_rating")
        nullableFloatAdapter.toJson(writer, value.averageRating)
        writer.name("saving_text")
        nullableStringAdapter.toJson(writer, value.saveText)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("department")
        nullableStringAdapter.toJson(writer, value.department)
        writer.name("your_price")
        // Uses the same qualified adapter as fromJson, so reading and writing your_price share one
        // delegate.
        doubleAdapter.toJson(writer, value.customersPrice)
        writer.name("category_url")
        nullableStringAdapter.toJson(writer, value.categoryUrl)
        writer.name("department_url")
        nullableStringAdapter.toJson(writer, value.departmentUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("num_ratings")
        nullableIntAdapter.toJson(writer, value.numRatings)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.prodSku)
        writer.name("was_price_text")
        nullableStringAdapter.toJson(writer, value.wasPriceText)
        writer.name("was_price")
        nullableDoubleAdapter.toJson(writer, value.wasPrice)
        writer.name("saving")
        nullableDoubleAdapter.toJson(writer, value.savePrice)
        writer.name("future_price")
        nullableDoubleAdapter.toJson(writer, value.futurePrice)
        writer.name("future_melnolor_first_price")
        nullableDoubleAdapter.toJson(writer, value.futureMelnolorFirstPrice)
        writer.name("future_price_date")
        longAdapter.toJson(writer, value.futurePriceTimestamp)
        writer.name("free_shipping")
        booleanAdapter.toJson(writer, value.freeShipping)
        writer.name("in_stock")
        booleanAdapter.toJson(writer, value.inStock)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("full_image")
        nullableStringAdapter.toJson(writer, value.fullImageUrl)
        writer.name("tile_size")
        nullableStringAdapter.toJson(writer, value.tileSize)
        writer.name("was_price_display_type")
        nullableStringAdapter.toJson(writer, value.wasPriceDisplayType)
        writer.name("was_price_text_after")
        nullableStringAdapter.toJson(writer, value.wasPriceTextAfter)
        writer.name("stock")
        nullableStringAdapter.toJson(writer, value.stockStatus)
        writer.name("fast_dispatch")
        booleanAdapter.toJson(writer, value.fastDispatch)
        writer.name("melnolor_club_eligible")
        booleanAdapter.toJson(writer, value.isMelnolorFirstEligible)
        writer.name("melnolor_first_price")
        nullableDoubleAdapter.toJson(writer, value.melnolorFirstPrice)
        writer.name("is_physical")
        booleanAdapter.toJson(writer, value.isPhysical)
        writer.name("is_marketplace")
        booleanAdapter.toJson(writer, value.isMarketplace)
        writer.name("is_sponsored")
        booleanAdapter.toJson(writer, value.isSponsored)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is the exact length of the text: 20 characters for each of the two names
        // plus two parentheses.
        return buildString(42) { append("GeneratedJsonAdapter(RefactorLightProduct)") }
    }
}
