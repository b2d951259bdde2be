/*
 * Reads and writes Row.Standard as a JSON object with nine properties. fromJson consumes the
 * object once, keeps each value in a local, and clears a mask0 bit for every property that has a
 * default; only destination carries no bit and must be present. After the loop it calls the
 * constructor directly when all eight defaulted properties arrived, and otherwise calls the
 * reflected default-argument constructor cached in cachedConstructor, passing it the mask. toJson
 * writes every property, icon included, in one fixed order.
 */
package com.melnolor.account.model

import androidx.work.impl.model.b_2
import com.melnolor.list.product.singletonSet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonsupport.NullToFalseBooleanAdapterFactory
import jsonutil.JsonFailures
import java.lang.reflect.Constructor

class Row_StandardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Row.Standard>() {
    /**
     * The index found for a name selects the branch with that number in fromJson, so this order
     * and the branch numbers must change together.
     */
    private val options: b_2 = b_2.q("title", "subtitle", "analyticsId",
        "icon", "destination", "showUnreadNotificationIndicator", "requireAuthentication",
        "showCreditAmount", "visibility")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val iconAdapter: JsonAdapter<RowIcon> = moshi.adapter(RowIcon::class.java, emptySet(),
        "icon")

    private val destinationAdapter: JsonAdapter<Destination> = moshi.adapter(Destination::class.java,
        emptySet(), "destination")

    /**
     * Built with a qualifier set made by singletonSet around NullToFalseBooleanAdapterFactory(0),
     * and shared by all three Boolean properties for both reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, singletonSet(NullToFalseBooleanAdapterFactory(0)),
        "showUnreadNotificationIndicator")

    private val visibilityAdapter: JsonAdapter<Visibility> = moshi.adapter(Visibility::class.java,
        emptySet(), "visibility")

    @Volatile
    private var cachedConstructor: Constructor<Row.Standard>? = null

    public override fun fromJson(reader: JsonReader): Row.Standard {
        var title: String? = null
        var subtitle: String? = null
        var analyticsId: String? = null
        var icon: RowIcon? = null
        var destination: Destination? = null
        // The three Booleans start as false rather than null because the default constructor takes
        // primitive booleans, and a reflective call cannot unbox null; the placeholder is ignored
        // whenever its mask bit is still set.
        var showUnreadNotificationIndicator: Boolean? = false
        var requireAuthentication: Boolean? = false
        var showCreditAmount: Boolean? = false
        var visibility: Visibility? = null
        // Bit positions follow constructor parameter order: 0 title, 1 subtitle, 2 analyticsId, 3
        // icon, 5 to 7 the Booleans, 8 visibility; bit 4 is destination's position and is never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("title", "title",
                            reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("subtitle",
                            "subtitle", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    analyticsId = stringAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                            "analyticsId", "analyticsId", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    // icon accepts null with no check and still clears its bit, so an explicit
                    // null replaces the default, while an absent icon keeps it.
                    icon = iconAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                // destination clears no bit; a null value fails here, and a missing one fails
                // after the loop.
                4 -> destination = destinationAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                    "destination", "destination", reader)
                5 -> {
                    showUnreadNotificationIndicator = booleanAdapter.fromJson(reader) ?: throw
                            JsonFailures.unexpectedNull("showUnreadNotificationIndicator",
                            "showUnreadNotificationIndicator", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    requireAuthentication = booleanAdapter.fromJson(reader) ?: throw
                            JsonFailures.unexpectedNull("requireAuthentication", "requireAuthentication", reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    showCreditAmount = booleanAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "showCreditAmount", "showCreditAmount", reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    visibility = visibilityAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "visibility", "visibility", reader)
                    mask0 = mask0 and -257
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 and 5 to 8 from -1 leaves -(1+2+4+8+32+64+128+256)-1, which is
        // -496; any missing defaulted property leaves its bit set and sends reading to the
        // reflective path.
        if (mask0 == -496) {
            @Suppress("UNCHECKED_CAST")
            return Row.Standard(
                title = title as String,
                subtitle = subtitle as String,
                analyticsId = analyticsId as String,
                icon = icon,
                destination = destination ?: throw JsonFailures.missingProperty("destination", "destination",
                        reader),
                showUnreadNotificationIndicator = showUnreadNotificationIndicator as Boolean,
                requireAuthentication = requireAuthentication as Boolean,
                showCreditAmount = showCreditAmount as Boolean,
                visibility = visibility as Visibility
            )
        } else {
            // Looked up once with the nine property types, an Int mask and the marker type, then
            // reused; for input holding only destination and title, mask0 is -2 and the
            // constructor supplies defaults for the other seven.
            val localConstructor: Constructor<Row.Standard> = this.cachedConstructor ?: Row.Standard::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, RowIcon::class.java, Destination::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Visibility::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                title,
                subtitle,
                analyticsId,
                icon,
                destination ?: throw JsonFailures.missingProperty("destination", "destination", reader),
                showUnreadNotificationIndicator,
                requireAuthentication,
                showCreditAmount,
                visibility,
                mask0,
                null
            )
        }
    }

    /**
     * All nine names are written every time, so the output lists defaulted properties too.
     */
    public override fun toJson(writer: JsonWriter, value_: Row.Standard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("analyticsId")
        stringAdapter.toJson(writer, value_.analyticsId)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.name("showUnreadNotificationIndicator")
        booleanAdapter.toJson(writer, value_.showUnreadNotificationIndicator)
        writer.name("requireAuthentication")
        booleanAdapter.toJson(writer, value_.requireAuthentication)
        writer.name("showCreditAmount")
        booleanAdapter.toJson(writer, value_.showCreditAmount)
        writer.name("visibility")
        visibilityAdapter.toJson(writer, value_.visibility)
        writer.endObject()
    }

    /**
     * The capacity 34 equals the length of the finished text: 21 for the prefix, 12 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Row.Standard").append(')')
        }
}
