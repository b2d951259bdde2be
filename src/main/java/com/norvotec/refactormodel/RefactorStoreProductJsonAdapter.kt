/*
 * Reads and writes RefactorStoreProduct JSON and falls back to the data class defaults for absent
 * keys. fromJson records in a bitmask which of the five keys it saw. When all five were present it
 * calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor by
 * reflection, passing the mask so that unset parameters take their declared defaults. The nested
 * upgrade_subscription value is decoded by an adapter for this same type, so nested offers are
 * read recursively.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroInt
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFailures

public class RefactorStoreProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorStoreProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeproduct", "days",
        "is_trial", "billing_text", "upgrade_subscription")

    private val productAdapter: JsonAdapter<RefactorProduct?> =
        moshi.adapter(RefactorProduct::class.java, emptySet(), "product")

    /**
     * Requested with the NullToZeroInt qualifier, so Moshi picks the adapter registered for that
     * annotation. The throw in fromJson fires only if that adapter still yields null.
     */
    private val daysAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(NullToZeroInt()), "days")

    private val isTrialAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()),
        "isTrial")

    private val billingTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "billingText")

    private val upgradeSubscriptionAdapter: JsonAdapter<RefactorStoreProduct?> =
        moshi.adapter(RefactorStoreProduct::class.java, emptySet(), "upgradeSubscription")

    /**
     * The reflective lookup of the defaults constructor happens the first time it is needed, and
     * the result is stored here. Volatile makes the stored reference visible to other threads that
     * reuse this adapter.
     */
    @Volatile
    private var constructorCache: Constructor<RefactorStoreProduct>? = null

    override fun fromJson(reader: JsonReader): RefactorStoreProduct {
        var product: RefactorProduct? = null
        var days: Int? = 0
        var isTrial: Boolean? = false
        var billingText: String? = null
        var upgradeSubscription: RefactorStoreProduct? = null
        // Starts with every bit set. Each recognised key clears its own bit, from bit 0 for
        // storeproduct up to bit 4 for upgrade_subscription. A bit still set later tells the
        // defaults constructor to use that parameter's default.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    product = productAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    days = daysAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("days",
                        "days", reader)
					mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isTrial = isTrialAdapter.fromJson(reader) ?: throw
							JsonFailures.unexpectedNull("isTrial", "is_trial", reader)
					mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    billingText = billingTextAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    upgradeSubscription = upgradeSubscriptionAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 were all cleared. Example: JSON with only days and is_trial
        // clears bits 1 and 2, giving 0xfffffff9, so the reflective path runs and product,
        // billingText and upgradeSubscription take their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RefactorStoreProduct(
                product = product,
                days = days!!,
                isTrial = isTrial!!,
                billingText = billingText,
                upgradeSubscription = upgradeSubscription
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RefactorStoreProduct> = this.constructorCache ?: RefactorStoreProduct::class.java.getDeclaredConstructor(RefactorProduct::class.java,
                Int::class.java, Boolean::class.java, String::class.java,
                RefactorStoreProduct::class.java, Int::class.java,
                JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Argument order must match getDeclaredConstructor: the five properties, then the
            // mask, then a null marker. When days and isTrial are absent they stay at their
            // initial 0 and false, but their set mask bits make the constructor use the declared
            // defaults instead.
            localConstructor.newInstance(
                product,
                days,
                isTrial,
                billingText,
                upgradeSubscription,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RefactorStoreProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeproduct")
        productAdapter.toJson(writer, value.product)
        writer.name("days")
        daysAdapter.toJson(writer, value.days)
        writer.name("is_trial")
        isTrialAdapter.toJson(writer, value.isTrial)
        writer.name("billing_text")
        billingTextAdapter.toJson(writer, value.billingText)
        writer.name("upgrade_subscription")
        upgradeSubscriptionAdapter.toJson(writer, value.upgradeSubscription)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("RefactorStoreProduct").append(')') }
}
