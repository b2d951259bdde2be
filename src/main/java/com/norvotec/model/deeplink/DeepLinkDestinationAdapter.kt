/*
 * Reads deep-link JSON objects into DeepLinkDestination values with Moshi, choosing the target
 * type from the object's destination string. The factory builds a lookup from destination strings
 * to either a per-type adapter or a fixed Simple instance, plus a fallback adapter for Unknown.
 * fromJson first peeks ahead to read destination without consuming input, then reads the real
 * object and hands only its parameters value to the chosen adapter. Writing is not supported.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class DeepLinkDestinationAdapter(
    private val adapterOrInstanceByDestination: Map<String, Any>,
    private val fallbackAdapter: JsonAdapter<out DeepLinkDestination>
) : JsonAdapter<DeepLinkDestination>() {

    class Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Returning null lets Moshi try other factories for other types or for qualified uses.
            if(Types.getRawType(type) != DeepLinkDestination::class.java || annotations.isNotEmpty()) {
                return null
            }

            // Each destination maps either to an adapter for its parameters or to a fixed instance
            val adaptersByDestination = mapOf(
                "product-details" to moshi.adapter(ProductDetails::class.java),
                "product-list" to moshi.adapter(ProductList::class.java),
                "order_list" to DeepLinkDestination.Simple.OrderHistoryList,
                "order_details" to moshi.adapter(OrderHistoryDetails::class.java),
                "order_track_shipment" to moshi.adapter(OrderTrackShipment::class.java),
                "order_abandonment" to moshi.adapter(OrderAbandonment::class.java),
                "cart" to DeepLinkDestination.Simple.Cart,
                "home" to DeepLinkDestination.Simple.Home,
                "all_brands" to DeepLinkDestination.Simple.BrandList,
                "password_reset" to moshi.adapter(PasswordReset::class.java),
                "otp_login" to moshi.adapter(OTPLogin::class.java),
                "affiliate_otp" to moshi.adapter(AffiliateOTPLogin::class.java),
                "login" to moshi.adapter(Login::class.java),
                "login_verification" to moshi.adapter(LoginVerification::class.java),
                "track_url" to DeepLinkDestination.Simple.TrackUrl
            )

            // The Unknown adapter handles any destination string missing from the map.
            return DeepLinkDestinationAdapter(
                adaptersByDestination,
                moshi.adapter(Unknown::class.java)
            )
        }
    }

    override fun fromJson(reader: JsonReader): DeepLinkDestination? {
        // The peek leaves reader still positioned before the object's opening brace.
        val destination = peekDestination(reader)
        // An unmapped destination sends the whole object, not just parameters, to the fallback,
        // which consumes it itself.
        val adapterOrInstance = adapterOrInstanceByDestination[destination]
            ?: return fallbackAdapter.fromJson(reader)

        reader.beginObject()

        // Skip everything up to the "parameters" value
        while (reader.hasNext() && reader.nextName() != "parameters") {
            reader.skipValue()
        }

        // If hasNext is true, the loop above stopped on the parameters name, so the reader sits on
        // its value.
        var value: DeepLinkDestination?
        if(reader.hasNext()) {
            value = when(adapterOrInstance) {
                is JsonAdapter<*> -> adapterOrInstance.fromJson(reader) as? DeepLinkDestination
                is DeepLinkDestination -> adapterOrInstance
                else -> error("Unexpected type: $adapterOrInstance")
            }

            // Consumes whatever follows so endObject below finds the closing brace.
            while(reader.hasNext()) {
                reader.skipValue()
            }
        }
        else {
            // With no parameters field, a parameter adapter is given an empty JSON object instead.
            value = when(adapterOrInstance) {
                is JsonAdapter<*> -> adapterOrInstance.fromJson("{}") as? DeepLinkDestination
                is DeepLinkDestination -> adapterOrInstance
                else -> error("Unexpected type: $adapterOrInstance")
            }
        }

        reader.endObject()

        return value
    }

    /**
     * Works on a peekJson copy, so nothing read here is consumed from reader; it scans top-level
     * names, skipping each value, until destination, whose value must be a string.
     */
    private fun peekDestination(reader: JsonReader): String {
        val peekReader = reader.peekJson()
        peekReader.beginObject()

        while(peekReader.nextName() != "destination") {
            peekReader.skipValue()
        }
        return peekReader.nextString()
    }

    /**
     * Destinations can only be read; writing always throws.
     */
    override fun toJson(writer: JsonWriter, value: DeepLinkDestination?) {
        throw UnsupportedOperationException()
    }
}
