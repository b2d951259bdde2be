/*
 * Converts Row.NotificationSwitch to and from JSON with nested adapters obtained from Moshi at
 * construction. Of the five properties, only icon has a constructor default, so fromJson tracks a
 * single mask bit. If the icon key appeared, it calls the public constructor; otherwise a cached,
 * reflectively found synthetic constructor supplies icon's default. title, visibility, destination
 * and analyticsId throw when null or missing on either path.
 */
package com.melnolor.account.model

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import androidx.work.impl.model.b_2
import com.melnolor.account.model.Row.NotificationSwitch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonFailures

/**
 * A [com.squareup.moshi.JsonAdapter] for [com.melnolor.account.model.Row.NotificationSwitch] with Moshi.
 */
public class Row_NotificationSwitchJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSwitch>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering one
     * requires reordering the other.
     */
    public val options: b_2 =
            b_2.q("title", "icon", "visibility", "destination", "analyticsId")

    public val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
            emptySet(), "title")

    public val iconAdapter: JsonAdapter<RowIcon?> = moshi.adapter<RowIcon?>(RowIcon::class.java,
            emptySet(), "icon")

    public val visibilityAdapter: JsonAdapter<Visibility> =
            moshi.adapter<Visibility>(Visibility::class.java, emptySet(), "visibility")

    public val destinationAdapter: JsonAdapter<Destination> =
            moshi.adapter<Destination>(Destination::class.java, emptySet(), "destination")

    @Volatile
    private var constructorRef: Constructor<NotificationSwitch>? = null

    public override fun toString(): String =
            a_2.v(44, "GeneratedJsonAdapter(Row.NotificationSwitch)", "toString(...)")

    public override fun fromJson(reader: JsonReader): NotificationSwitch? {
        var title0: String? = null
        var icon1: RowIcon? = null
        var visibility2: Visibility? = null
        var destination3: Destination? = null
        var analyticsId4: String? = null
        // Bit 1 stands for icon, its constructor position; the other properties have no defaults,
        // so no other bit is ever cleared.
        var mask0 = -1
        reader.b()
        while (reader.f()) {
            when (reader.P(options)) {
                // A JSON null for a required property throws here rather than being left for the
                // missing-property check.
                0 -> title0 = titleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("title", "title", reader)
                1 -> {
                    // Whatever iconAdapter returns, null included, is kept and bit 1 is cleared,
                    // so a present icon key always leads to the direct constructor.
                    icon1 = iconAdapter.fromJson(reader)
                    mask0 = mask0 and 0XFFFFFFFD.toInt()
                }
                2 -> visibility2 = visibilityAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("visibility",
                        "visibility", reader)
                3 -> destination3 = destinationAdapter.fromJson(reader) ?:
                        throw JsonFailures.unexpectedNull("destination", "destination", reader)
                // analyticsId is read and written with titleAdapter, the shared String adapter,
                // since this class holds no adapter of its own for it.
                4 -> analyticsId4 = titleAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull("analyticsId",
                        "analyticsId", reader)
                -1 -> {
                    // Unknown name, skip
                    reader.S()
                    reader.T()
                }
            }
        }
        reader.e()
        // 0xFFFFFFFD is -1 with bit 1 cleared, reached only when the icon key was seen. With no
        // icon key, mask0 stays -1, so the reflective path passes bit 1 set and the constructor
        // uses icon's default null.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NotificationSwitch(
                    title = title0 ?: throw JsonFailures.missingProperty("title", "title", reader),
                    visibility = visibility2 ?: throw JsonFailures.missingProperty("visibility", "visibility", reader),
                    destination = destination3 ?: throw JsonFailures.missingProperty("destination", "destination", reader),
                    analyticsId = analyticsId4 ?: throw JsonFailures.missingProperty("analyticsId", "analyticsId", reader),
                    icon = icon1
            )
        } else {
            // Reflectively invoke the synthetic constructor
            val localConstructor: Constructor<NotificationSwitch> = this.constructorRef ?:
                    NotificationSwitch::class.java.getDeclaredConstructor(String::class.java,
                    RowIcon::class.java, Visibility::class.java, Destination::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // required values are checked here too, so a missing one fails before the reflective
            // call.
            localConstructor.newInstance(
                    title0 ?: throw JsonFailures.missingProperty("title", "title", reader),
                    icon1,
                    visibility2 ?: throw JsonFailures.missingProperty("visibility", "visibility", reader),
                    destination3 ?: throw JsonFailures.missingProperty("destination", "destination", reader),
                    analyticsId4 ?: throw JsonFailures.missingProperty("analyticsId", "analyticsId", reader),
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, model: NotificationSwitch?) {
        // A null model is rejected rather than written, matching the non-null result fromJson
        // produces for an object.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are passed to their adapters in the same order as options and the
        // constructor.
        writer.b()
        writer.g("title")
        titleAdapter.toJson(writer, model.title)
        writer.g("icon")
        iconAdapter.toJson(writer, model.icon)
        writer.g("visibility")
        visibilityAdapter.toJson(writer, model.visibility)
        writer.g("destination")
        destinationAdapter.toJson(writer, model.destination)
        writer.g("analyticsId")
        titleAdapter.toJson(writer, model.analyticsId)
        writer.f()
    }
}
