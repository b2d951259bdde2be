package com.norvotec.refactormodel

import com.norvotec.refactormodel.RestCartMini as CartMini
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * A custom Moshi adapter to handle the nested JSON structure for CartMini.
 */
class RefactorCartMiniAdapter : JsonAdapter<CartMini>() {

    /**
     * The annotation @FromJson marks this method as the one to be used
     * for deserializing JSON into the CartMini class.
     *
     * @param reader The JsonReader instance to parse the JSON.
     * @return The deserialized CartMini object.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): CartMini {
        // Read the entire JSON object into a generic map
        val json = reader.readJsonValue() as Map<String, Any?>

        // Navigate to the nested "objects" list
        val objects = json["objects"] as? List<Map<String, Any>>

        // Calculate the total quantity
        // The quantity in the JSON is a Double, so we must cast it safely
        val counter = objects
            ?.sumOf { item ->
                (item["quantity"] as? Double)?.toInt() ?: 0
            }
            ?: 0

        // Get the postcode directly
        val postcode = json["postcode"] as? String ?: ""

        // Create and return the final CartMini object
        val cartMini = CartMini()
        // counter is the sum of each item's "quantity", truncated to Int. readJsonValue gives
        // numbers as Double, so a non-numeric or missing quantity counts as 0, and missing
        // "objects" gives 0. For example, quantities 2.0 and 1.9 give 2 + 1 = 3.
        cartMini.counter = counter
        // postcode is "" when the key is absent or not a string.
        cartMini.postcode = postcode
        return cartMini
    }

    /**
     * The annotation @ToJson marks this method as the one to be used
     * for serializing a CartMini object to JSON.
     *
     * @param writer The JsonWriter instance to write the JSON.
     * @param value The CartMini object to serialize.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: CartMini?) {
        // Serialization is not supported; nothing is written.
    }
}
