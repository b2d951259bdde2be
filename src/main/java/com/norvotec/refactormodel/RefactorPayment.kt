/*
 * Records one payment on an order: an amount plus optional gateway, created, status and reference
 * strings. Each has a default, so partial JSON still builds an instance. Equality and hashing are
 * hand-written over all five fields and stay consistent with each other.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefactorPayment(
    val amount: Double = 0.0,

    val gateway: String? = null,

    val created: String? = null,

    val status: String? = null,

    val reference: String? = null
) {
    override fun hashCode(): Int {
        // Hashing starts from amount and folds in each string with the factor 31, counting a null
        // as 0.
        var result = amount.hashCode()
        result = 31 * result + (gateway?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefactorPayment(" +
                "amount=$amount, " +
                "gateway=$gateway, " +
                "created=$created, " +
                "status=$status, " +
                "reference=$reference)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefactorPayment) return false

        // compareTo treats two NaN amounts as equal and tells 0.0 from -0.0, the same way
        // Double.hashCode separates them.
        if (amount.compareTo(other.amount) != 0) return false
        if (gateway != other.gateway) return false
        if (created != other.created) return false
        if (status != other.status) return false
        if (reference != other.reference) return false

        return true
    }
}
