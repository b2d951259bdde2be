/*
 * Six card brands, written to JSON in lowercase hyphenated form by a Moshi adapter that also reads
 * that form back.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class CardBrand {
    CITIPOINTS_KGN,
    CITIPOINTS_GCB,
    CITIPOINTS_BOQ,
    CITIPOINTS_SCP,
    CITIPOINTS_DIN,
    CITIPOINTS_CRD;

    internal object CardBrandAdapter {
        @ToJson
        fun toJson(cardBrand: CardBrand): String {
            // CITIPOINTS_KGN is written as "citipoints-kgn".
            return cardBrand.name.lowercase().replace("_", "-")
        }

        @FromJson
        fun fromJson(key: String): CardBrand? {
            return try {
                // Case is ignored: "Citipoints-Gcb" becomes CITIPOINTS_GCB; an unknown key yields
                // null instead of throwing.
                val uppercase = key.uppercase().replace("-", "_")
                valueOf(uppercase)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
