package com.norvotec.refactorresponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Availability of product.
 */
public enum class StockDeliveryStatus {
    /**
     * Product is available.
     *
     * Does NOT imply "in stock".
     */
    Presale,

    /**
     * Product is in stock.
     */
    Deliver,

    /**
     * Product is NOT in stock.
     */
    NotAvailable,

    /**
     * Product is NOT in stock.
     */
    SoldOut,

    /**
     * Product is in an unknown state.
     */
    Unknown;

    /**
     * Adapter class for StockDeliveryStatus class
     */
    public class Adapter {

        @FromJson
        public fun fromJson(value: String?): StockDeliveryStatus {
            // Null and any unlisted string map to Unknown instead of throwing, so new server
            // values do not break parsing.
            return when(value) {
                "presale" -> Presale
                "deliver" -> Deliver
                "not_available" -> NotAvailable
                "soldout", "sold_out" -> SoldOut
                else -> Unknown
            }
        }

        @ToJson
        public fun toJson(value: StockDeliveryStatus): String {
            // The when is exhaustive over the enum, so adding a constant forces a new string here.
            return when (value) {
                Presale -> "presale"
                Deliver -> "deliver"
                NotAvailable -> "not_available"
                SoldOut -> "sold_out"
                // "unknown" is not among the recognised inputs. It reads back as Unknown only
                // through the else branch.
                Unknown -> "unknown"
            }
        }
    }
}
