/*
 * Holds fixed order-item status phrases as string properties of a singleton object. Every value is
 * lowercase, so any text compared against them must match that case. Nothing here maps, orders or
 * compares the statuses; the object only supplies the text.
 */
package com.melnolor.orderhistory.list

object SapOrderItemStatus {
    val PAYMENT_PROCESSED: String = "payment processed"
    val TRANSMITTED_TO_WAREHOUSE: String = "transmitted to warehouse"
    val PROCESSING_IN_WAREHOUSE: String = "processing in warehouse"
    val BEING_PICKED_IN_WAREHOUSE: String = "being picked in warehouse"
    /**
     * This value differs from TRANSMITTED_TO_WAREHOUSE only by the leading word "order".
     */
    val ORDER_TRANSMITTED_TO_WAREHOUSE: String = "order transmitted to warehouse"
    val PROCESSING_WITH_SELLER: String = "processing with marketplace seller"
    val DISPATCHED: String = "dispatched"
    val DELIVERED: String = "delivered"
    val CREDIT_REQUESTED: String = "credit requested"
    /**
     * Each _ALT value is its base phrase with the prefix "order cancelled - ", so every credit or
     * refund state has two spellings.
     */
    val CREDIT_REQUESTED_ALT: String = "order cancelled - credit requested"
    val REFUND_REQUESTED: String = "refund requested"
    val REFUND_REQUESTED_ALT: String = "order cancelled - refund requested"
    val CREDIT_PROCESSED: String = "credit processed"
    val CREDIT_PROCESSED_ALT: String = "order cancelled - credit processed"
    val REFUND_PROCESSED: String = "refund processed"
    val REFUND_PROCESSED_ALT: String = "order cancelled - refund processed"
    val AWAITING_CUSTOMER_REPLY: String = "awaiting customer reply"
    /**
     * Only this name carries a SAP_STATUS prefix, but its value is still a plain lowercase phrase.
     */
    val SAP_STATUS_VOUCHER_SENT: String = "voucher sent"
}
