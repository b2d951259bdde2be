/*
 * Converts Row.Affiliate to and from JSON through three nested adapters, one per property,
 * obtained from Moshi at construction. fromJson records in a bit mask which defaulted properties
 * appeared. When both analyticsId and visibility were read, it calls the public constructor.
 * Otherwise it calls Kotlin's synthetic default-argument constructor, found by reflection and
 * cached in constructorRef. toJson passes each property to its adapter in turn.
 */
package com.melnolor.account.model

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import androidx.work.impl.model.b_2
import com.melnolor.account.model.Row.Affiliate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonFailures

/**
 * A [com.squareup.moshi.JsonAdapter] for [com.melnolor.account.model.Row.Affiliate] with Moshi.
 */
class Row_AffiliateJsonAdapter(moshi: Moshi) : JsonAdapter<Affiliate>() {
    /**
     * Property names matched while reading.
     */
    val options = b_2.q("destination", "analyticsId", "visibility")


    /**
     * [JsonAdapter] for [com.melnolor.account.model.Destination].
     */
    val destinationAdapter = moshi.adapter<Destination>(
        Destination::class.java, emptySet(), "destination"
    )


    /**
     * [JsonAdapter] for [kotlin.String].
     */
    val analyticsIdAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "analyticsId"
    )


    /**
     * [JsonAdapter] for [com.melnolor.account.model.Visibility].
     */
    val visibilityAdapter = moshi.adapter<Visibility>(
        Visibility::class.java, emptySet(), "visibility"
    )

    @Volatile
    private var constructorRef: Constructor<Affiliate>? = null

    override fun toString(): String {
        return a_2.v(35, "GeneratedJsonAdapter(Row.Affiliate)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): Affiliate? {
        var destination0: Destination? = null
        var analyticsId1: String? = null
        var visibility2: Visibility? = null
        // All bits start set, and a bit is cleared only when its property is read: bit 1 for
        // analyticsId and bit 2 for visibility, matching their constructor positions.
        var mask0 = -1
        reader.b()
        while (reader.f()) {
            // Branch numbers follow the order of names in options, so the two must be changed
            // together.
            when (reader.P(options)) {
                0 -> {
                    // destination has no default, so reading it touches no mask bit; a JSON null
                    // here throws at once instead of counting as absent.
                    destination0 = destinationAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "destination", "destination", reader
                    )

                }
                1 -> {
                    analyticsId1 = analyticsIdAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "analyticsId",
                        "analyticsId", reader
                    )
                    mask0 = mask0 and 0XFFFFFFFD.toInt()
                }
                2 -> {
                    visibility2 = visibilityAdapter.fromJson(reader) ?: throw JsonFailures.unexpectedNull(
                        "visibility",
                        "visibility", reader
                    )
                    mask0 = mask0 and 0XFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.S()
                    reader.T()
                }
            }
        }
        reader.e()
        // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared. If only analyticsId arrives, mask0 is
        // 0xFFFFFFFD and this test fails. The synthetic constructor then gets bit 2 set, so
        // visibility takes its default Visibility().
        if (mask0 == 0XFFFFFFF9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Affiliate(
                destination = destination0 ?: throw JsonFailures.missingProperty("destination", "destination", reader),
                analyticsId = analyticsId1 as String,
                visibility = visibility2 as Visibility
            )
        } else {
            // Reflectively invoke the synthetic constructor
            val localConstructor: Constructor<Affiliate> = this.constructorRef ?:
                    Affiliate::class.java.getDeclaredConstructor(Destination::class.java,
                        kotlin.String::class.java, Visibility::class.java,
                        Int::class.javaPrimitiveType, JsonFailures.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            // The mask fills the synthetic constructor's int parameter and null fills its marker;
            // a missing destination still throws before construction.
            return localConstructor.newInstance(
                destination0 ?: throw JsonFailures.missingProperty("destination", "destination", reader),
                analyticsId1,
                visibility2,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: Affiliate?) {
        if (model != null) {
            writer.b()
            writer.g("destination")
            destinationAdapter.toJson(writer, model.destination)
            writer.g("analyticsId")
            analyticsIdAdapter.toJson(writer, model.analyticsId)
            writer.g("visibility")
            visibilityAdapter.toJson(writer, model.visibility)
            writer.f()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
