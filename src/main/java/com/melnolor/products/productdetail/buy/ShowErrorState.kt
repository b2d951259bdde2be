/*
 * Error event carrying text; BuyViewModel sends the caught exception's message, or an empty string
 * when it has none, and equality compares that text.
 */
package com.melnolor.products.productdetail.buy

class ShowErrorState(val errorMessage: String) : BuyState() {
    override fun toString(): String {
        return "ShowError(errorMessage=$errorMessage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowErrorState) return false

        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }
}
