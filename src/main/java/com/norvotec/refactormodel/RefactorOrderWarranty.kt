/*
 * Describes a warranty line on an order. Every field has a default, so a JSON object missing any
 * key still builds an instance. Equality and hashing are written by hand over all five fields.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefactorOrderWarranty(
    val id: Int = 0,

    val quantity: Int = 0,

    val price: Double = 0.0,

    val sku: String = "",

    val description: String? = null
) {
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + quantity
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order changes the result. For example, id 1 and quantity 2 give 33 before price is mixed
        // in.
        result = 31 * result + price.hashCode()
        result = 31 * result + sku.hashCode()
        // A null description contributes 0.
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefactorOrderWarranty(" +
                "id=$id, " +
                "quantity=$quantity, " +
                "price=$price, " +
                "sku=$sku, " +
                "description=$description)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefactorOrderWarranty) return false

        if (id != other.id) return false
        if (quantity != other.quantity) return false
        // price is compared with compareTo, so two NaN values are equal and 0.0 differs from -0.0.
        // This matches Double.hashCode used in hashCode.
        if (price.compareTo(other.price) != 0) return false
        if (sku != other.sku) return false
        if (description != other.description) return false

        return true
    }
}
