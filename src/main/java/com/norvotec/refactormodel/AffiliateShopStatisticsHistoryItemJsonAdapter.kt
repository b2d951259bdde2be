/*
 * Converts AffiliateShopStatisticsHistoryItem objects to and from JSON objects with the keys
 * value, status, description and created_at. The constructor resolves four delegate adapters from
 * Moshi, and fromJson and toJson share them. fromJson reads keys in any order into nullable
 * locals, rejects an explicit null as soon as it is read, and rejects a missing key only after the
 * object closes. toJson writes all four keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("NestedBlockDepth", "ReturnCount")
internal class AffiliateShopStatisticsHistoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffiliateShopStatisticsHistoryItem>() {
    /**
     * The index of each name here is the when branch that handles it in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("value",
            "status",
            "description",
            "created_at")
    /**
     * Requested with javaPrimitiveType, so value is always a non-null double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "value")
    /**
     * This resolves to whatever adapter the Moshi instance has for the enum type, which may be the
     * converter object declared inside the enum if that object is registered.
     */
    private val affiliateShopStatisticsHistoryItemStatusAdapter:
            JsonAdapter<AffiliateShopStatisticsHistoryItemStatus> =
            moshi.adapter(AffiliateShopStatisticsHistoryItemStatus::class.java, emptySet(), "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")
    /**
     * Adapters are looked up here at construction time, so a Moshi instance with no adapter for
     * Date fails when this class is created, not while parsing.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "date")

    override fun fromJson(reader: JsonReader): AffiliateShopStatisticsHistoryItem {
        var value: Double? = null
        var status: AffiliateShopStatisticsHistoryItemStatus? = null
        var description: String? = null
        var date: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys simply overwrite the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    value = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                1 -> {
                    status = affiliateShopStatisticsHistoryItemStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }

                2 -> {
                    description = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }

                3 -> {
                    // The JSON key created_at fills the date field, which is why error messages
                    // carry both names.
                    date = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "created_at", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required; the first one that was never read throws, in the order
        // value, status, description, date.
        return AffiliateShopStatisticsHistoryItem(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            date = date ?: throw Util.missingProperty("date", "created_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, item: AffiliateShopStatisticsHistoryItem?) {
        // Throwing here rather than writing null means callers wanting nullable output must wrap
        // this adapter with nullSafe().
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, item.value)
        writer.name("status")
        affiliateShopStatisticsHistoryItemStatusAdapter.toJson(writer, item.status)
        writer.name("description")
        stringAdapter.toJson(writer, item.description)
        writer.name("created_at")
        dateAdapter.toJson(writer, item.date)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 = 21 for "GeneratedJsonAdapter(" + 34 for "AffiliateShopStatisticsHistoryItem" + 1
        // for ")".
        return buildString(capacity = 56) {
                    append("GeneratedJsonAdapter(").append("AffiliateShopStatisticsHistoryItem")
                        .append(')')
                }
    }
}
