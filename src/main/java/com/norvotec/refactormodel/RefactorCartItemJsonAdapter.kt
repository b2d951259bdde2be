/*
 * Converts between the JSON form of a cart item and RefactorCartItem, reading and writing thirty
 * snake_case keys. The options table, the when branches in fromJson and the bits of its mask all
 * share one numbering, so the key at position i in options is decoded by branch i and recorded in
 * bit i. fromJson collects values into locals. It then calls the public constructor if every key
 * was present, or otherwise a reflected constructor that takes the mask and applies the class's
 * default values; that reflected constructor is looked up once and cached. toJson writes the same
 * keys back in the same order through the same delegate adapters.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only while building the delegate adapters below and is not kept as a
 * field.
 */
class RefactorCartItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorCartItem>() {
    /**
     * Caches the default-arguments constructor across calls. Volatile makes a value written by one
     * thread visible to others, and if two threads race, both look up the same constructor, so
     * either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorCartItem>? = null

    /**
     * A name's position here is the index selectName returns. Reordering, inserting or removing a
     * name shifts which when branch decodes it and which mask bit it clears, so fromJson and the
     * constructor argument order must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pk", "sku",
        "title", "quantity", "price", "full_price", "your_price", "price_type",
        "image", "thumbnail", "warranty", "warranties", "url", "tax_exempt",
        "category", "brand", "discount", "is_physical", "free_shipping",
        "stock_level", "shipping_date", "handling", "fuzzy_handling",
        "subtotal_your_price", "special_offer", "supplier_name", "terms",
        "melnolor_first_eligible", "express_post_eligible", "melnolor_first_price")
    /**
     * Shared by pk, warranty and handling. The NullToZeroInt qualifier decides which registered
     * adapter Moshi returns, and each read is still guarded by an unexpectedNull throw in
     * fromJson.
     */
    private val productIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(NullToZeroInt()),
            "productId")

    /**
     * One unqualified adapter serves every plain text key, and its nullable type lets those keys
     * hold JSON null without error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * javaObjectType requests the boxed Integer adapter, so quantity may be null, unlike the Int
     * keys read through productIdAdapter.
     */
    private val quantityAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    /**
     * Shared by the five Double keys price, full_price, your_price, discount and
     * subtotal_your_price.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, setOf(NullToZeroDouble()), "price")

    /**
     * Builds the List<RefactorProductWarranty> type at runtime, because List::class.java alone
     * carries no element type.
     */
    private val warrantiesAdapter: JsonAdapter<List<RefactorProductWarranty>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RefactorProductWarranty::class.java), emptySet(), "warranties")

    /**
     * Shared by the six flag keys, from tax_exempt through express_post_eligible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java,
            setOf(NullToFalseBoolean()), "taxExempt")

    /**
     * Kept apart from stringAdapter because the FuzzyHandling qualifier makes Moshi choose a
     * different adapter for fuzzy_handling, both when reading and when writing.
     */
    private val fuzzyHandlingAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(FuzzyHandling()), "fuzzyHandling")

    /**
     * Boxed Double, so melnolor_first_price may be null, unlike the fields read through
     * doubleAdapter.
     */
    private val melnolorFirstPriceAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "melnolorFirstPrice")

    /**
     * Any of the thirty names may be absent, and absent ones take the class defaults rather than
     * the placeholders below. Unknown names are skipped. A present key whose adapter returns null
     * for a non-null field throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): RefactorCartItem {
        var productId: Int = 0
        var sku: String? = null
        var title: String? = null
        var quantity: Int? = null
        var price: Double = 0.0
        var fullPrice: Double = 0.0
        var yourPrice: Double = 0.0
        var priceType: String? = null
        var imageUrl: String? = null
        var thumbnail: String? = null
        var warranty: Int = 0
        var warranties: List<RefactorProductWarranty>? = null
        var url: String? = null
        var taxExempt: Boolean = false
        var category: String? = null
        var brand: String? = null
        var discount: Double = 0.0
        var isPhysical: Boolean = false
        var freeShipping: Boolean = false
        var stockLevel: String? = null
        var shippingDate: String? = null
        var handling: Int = 0
        var fuzzyHandling: String? = null
        var subtotalYourPrice: Double = 0.0
        var specialOffer: Boolean = false
        var supplierName: String? = null
        var terms: String? = null
        var melnolorFirstEligible: Boolean = false
        var expressPostEligible: Boolean = false
        var melnolorFirstPrice: Double? = null
        // One bit per property; a cleared bit marks a property that was read from the JSON
        var mask0 = -1

        // Fails through the reader if the next token does not open an object, for example a JSON
        // array or null in place of a cart item.
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not listed in options, selectName returns -1 and leaves the name
            // unconsumed, which is why the -1 branch skips the name and then its value.
            val index = reader.selectName(options)
            when (index) {
                // The throw reports both the Kotlin property and the JSON key together with the
                // reader's path, so a bad payload can be located.
                0 -> productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "pk", reader)
                1 -> sku = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> quantity = quantityAdapter.fromJson(reader)
                4 -> price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                5 -> fullPrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("fullPrice", "full_price", reader)
                6 -> yourPrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("yourPrice", "your_price", reader)
                7 -> priceType = stringAdapter.fromJson(reader)
                8 -> imageUrl = stringAdapter.fromJson(reader)
                9 -> thumbnail = stringAdapter.fromJson(reader)
                // warranty and handling reuse the pk adapter, so they share its null rules and its
                // qualifier.
                10 -> warranty = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("warranty", "warranty", reader)
                11 -> warranties = warrantiesAdapter.fromJson(reader)
                12 -> url = stringAdapter.fromJson(reader)
                13 -> taxExempt = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("taxExempt", "tax_exempt", reader)
                14 -> category = stringAdapter.fromJson(reader)
                15 -> brand = stringAdapter.fromJson(reader)
                16 -> discount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("discount", "discount", reader)
                17 -> isPhysical = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPhysical", "is_physical", reader)
                18 -> freeShipping = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("freeShipping", "free_shipping", reader)
                19 -> stockLevel = stringAdapter.fromJson(reader)
                20 -> shippingDate = stringAdapter.fromJson(reader)
                21 -> handling = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("handling", "handling", reader)
                22 -> fuzzyHandling = fuzzyHandlingAdapter.fromJson(reader)
                23 -> subtotalYourPrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("subtotalYourPrice", "subtotal_your_price", reader)
                24 -> specialOffer = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("specialOffer", "special_offer", reader)
                25 -> supplierName = stringAdapter.fromJson(reader)
                26 -> terms = stringAdapter.fromJson(reader)
                27 -> melnolorFirstEligible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("melnolorFirstEligible", "melnolor_first_eligible", reader)
                28 -> expressPostEligible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("expressPostEligible", "express_post_eligible", reader)
                // If a key repeats, it is decoded again and the last value wins, because each
                // branch only overwrites its local.
                29 -> melnolorFirstPrice = melnolorFirstPriceAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
            // Clears bit index. Example: reading quantity (index 3) turns mask0 from -1, with all
            // bits set, into -1 minus 8. Unknown keys leave the mask unchanged.
            if (index >= 0) mask0 = mask0 and (1 shl index).inv()
        }
        reader.endObject()

        // Indexes reach only 29, so bits 30 and 31 are never cleared. If all thirty keys appeared,
        // only those two bits remain, which is 0xc0000000. If only sku (index 1) was missing,
        // mask0 is 0xc0000002 and the reflective path below runs.
        if (mask0 == 0xc0000000.toInt()) {
            // Every property came from the JSON, so the ordinary constructor is called and no
            // reflection is needed.
            return RefactorCartItem(
                productId, sku, title, quantity, price, fullPrice, yourPrice, priceType,
                imageUrl, thumbnail, warranty, warranties, url, taxExempt,
                category, brand, discount, isPhysical, freeShipping,
                stockLevel, shippingDate, handling, fuzzyHandling, subtotalYourPrice,
                specialOffer, supplierName, terms, melnolorFirstEligible, expressPostEligible, melnolorFirstPrice,
            )
        }
        // Some properties were absent: the synthetic default-arguments constructor fills them in
        val localConstructor: Constructor<RefactorCartItem> = this.constructorRef
            ?: RefactorCartItem::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Double::class.java, Double::class.java, Double::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, List::class.java,
                String::class.java, Boolean::class.java, String::class.java, String::class.java,
                Double::class.java, Boolean::class.java, Boolean::class.java, String::class.java,
                String::class.java, Int::class.java, String::class.java, Double::class.java,
                Boolean::class.java, String::class.java, String::class.java, Boolean::class.java,
                Boolean::class.java, Double::class.javaObjectType, Int::class.java,
                JsonFailures.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The arguments are the thirty properties in constructor order, then mask0, whose set bits
        // tell the constructor to ignore the placeholder and use the default, then null for the
        // marker parameter. The parameter types in the lookup above must match these in number,
        // order and boxing, or getDeclaredConstructor throws NoSuchMethodException.
        return localConstructor.newInstance(
            productId, sku, title, quantity, price, fullPrice, yourPrice, priceType,
            imageUrl, thumbnail, warranty, warranties, url, taxExempt,
            category, brand, discount, isPhysical, freeShipping,
            stockLevel, shippingDate, handling, fuzzyHandling, subtotalYourPrice,
            specialOffer, supplierName, terms, melnolorFirstEligible, expressPostEligible, melnolorFirstPrice,
            mask0, null,
        )
    }
    /**
     * Writes all thirty keys in options order, including those whose value is null. Whether a null
     * is emitted or dropped is left to the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: RefactorCartItem?) {
        if (value == null) {
            // A null cart item is rejected rather than written as JSON null. Callers that need
            // null output wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pk")
        // pk is written through the same qualified adapter it was read with, so a round trip uses
        // matching conversions.
        productIdAdapter.toJson(writer, value.productId)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("full_price")
        doubleAdapter.toJson(writer, value.fullPrice)
        writer.name("your_price")
        doubleAdapter.toJson(writer, value.yourPrice)
        writer.name("price_type")
        stringAdapter.toJson(writer, value.priceType)
        writer.name("image")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("warranty")
        productIdAdapter.toJson(writer, value.warranty)
        writer.name("warranties")
        warrantiesAdapter.toJson(writer, value.warranties)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("tax_exempt")
        booleanAdapter.toJson(writer, value.taxExempt)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("discount")
        doubleAdapter.toJson(writer, value.discount)
        writer.name("is_physical")
        booleanAdapter.toJson(writer, value.isPhysical)
        writer.name("free_shipping")
        booleanAdapter.toJson(writer, value.freeShipping)
        writer.name("stock_level")
        stringAdapter.toJson(writer, value.stockLevel)
        writer.name("shipping_date")
        stringAdapter.toJson(writer, value.shippingDate)
        writer.name("handling")
        productIdAdapter.toJson(writer, value.handling)
        writer.name("fuzzy_handling")
        // Written by the same FuzzyHandling-qualified adapter that read it, not by the plain
        // string adapter.
        fuzzyHandlingAdapter.toJson(writer, value.fuzzyHandling)
        writer.name("subtotal_your_price")
        doubleAdapter.toJson(writer, value.subtotalYourPrice)
        writer.name("special_offer")
        booleanAdapter.toJson(writer, value.specialOffer)
        writer.name("supplier_name")
        stringAdapter.toJson(writer, value.supplierName)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.name("melnolor_first_eligible")
        booleanAdapter.toJson(writer, value.melnolorFirstEligible)
        writer.name("express_post_eligible")
        booleanAdapter.toJson(writer, value.expressPostEligible)
        writer.name("melnolor_first_price")
        // Uses the boxed adapter, so a null melnolorFirstPrice is handed to the writer instead of
        // failing.
        melnolorFirstPriceAdapter.toJson(writer, value.melnolorFirstPrice)
        writer.endObject()
    }
    /**
     * A label for debugging and logs only, with no effect on parsing or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RefactorCartItem)"
}
