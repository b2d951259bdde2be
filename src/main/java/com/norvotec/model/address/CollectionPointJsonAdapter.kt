/*
 * Reads and writes CollectionPoint as a JSON object through Moshi. fromJson matches each key
 * against a fixed option table, dispatches by index into nullable locals and then builds the data
 * class. toJson writes the same eight keys back in a fixed order. Every field is nullable, so no
 * key is required.
 */
package com.norvotec.model.address

import com.norvotec.api.adapter.NullToEmptyString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CollectionPointJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionPoint>() {
    /**
     * The order of these names defines the indices that fromJson matches on; inserting or
     * reordering one shifts every index after it.
     */
    private val options = JsonReader.Options.of(
        "address",
        "address2",
        "address_postcode",
        "address_suburb",
        "address_state",
        "address_country",
        "opening_hours",
        "distance"
    )
    /**
     * This one plain String adapter is shared by address, postcode, suburb, state and country,
     * both when reading and when writing.
     */
    private val addressAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "address")
    /**
     * Requested with the NullToEmptyString qualifier, so Moshi supplies whichever adapter is
     * registered for that annotation; only address2 goes through it.
     */
    private val addressLine2Adapter = moshi
        .adapter<String?>(
            String::class.java,
            setOf<Annotation>(
                NullToEmptyString(),
            ),
            "addressLine2"
        )
    private val openingHoursAdapter = moshi
        .adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "openingHours"
        )
    /**
     * javaObjectType asks for the boxed Float adapter, which can carry a null distance.
     */
    private val distanceAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "distance")

    override fun fromJson(reader: JsonReader): CollectionPoint {
        var address: String? = null
        var address2: String? = null
        var postcode: String? = null
        var suburb: String? = null
        var state: String? = null
        var country: String? = null
        var openingHours: List<String>? = null
        var distance: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of a known key in options, or -1 for an unknown one;
            // a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> address = addressAdapter.fromJson(reader)
                1 -> address2 = addressLine2Adapter.fromJson(reader)
                2 -> postcode = addressAdapter.fromJson(reader)
                3 -> suburb = addressAdapter.fromJson(reader)
                4 -> state = addressAdapter.fromJson(reader)
                5 -> country = addressAdapter.fromJson(reader)
                6 -> openingHours = openingHoursAdapter.fromJson(reader)
                7 -> distance = distanceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name first and then value, so extra fields in the
                    // object are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        return CollectionPoint(
            address,
            address2,
            postcode,
            suburb,
            state,
            country,
            openingHours,
            distance
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionPoint?) {
        if (value == null) {
            // Handles non-null values only; callers needing null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All eight keys are always written; a null field's name is dropped unless the writer
            // has serializeNulls enabled.
            writer.beginObject()
            writer.name("address")
            addressAdapter.toJson(writer, value.address)
            writer.name("address2")
            addressLine2Adapter.toJson(writer, value.addressLine2)
            writer.name("address_postcode")
            addressAdapter.toJson(writer, value.postcode)
            writer.name("address_suburb")
            addressAdapter.toJson(writer, value.suburb)
            writer.name("address_state")
            addressAdapter.toJson(writer, value.state)
            writer.name("address_country")
            addressAdapter.toJson(writer, value.country)
            writer.name("opening_hours")
            openingHoursAdapter.toJson(writer, value.openingHours)
            writer.name("distance")
            distanceAdapter.toJson(writer, value.distance)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${CollectionPoint::class.java.simpleName})"
    }
}
