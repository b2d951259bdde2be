/*
 * Pairs a RestCustomerAddress with a summary that joins its suburb, state and postcode with
 * spaces, keeping only parts that pass DefaultValidator(7); equality and hashing use the wrapped
 * address alone.
 */
package app.address

import app.validation.DefaultValidator
import com.norvotec.refactormodel.RestCustomerAddress

class AppliedAddress(val address: RestCustomerAddress) {
    /**
     * Computed once, when the wrapper is built.
     */
    val summary: String =
        arrayOf(address.addressSuburb, address.addressState, address.addressPostcode)
            .asSequence()
            .filter(@Suppress("UNCHECKED_CAST") (DefaultValidator(7) as (String?) -> Boolean))
            .joinToString(" ")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else {
            val other2 = other as? AppliedAddress
            return if (other2 == null) false else address == other2.address
        }
    }

    override fun hashCode() = address.hashCode()

    override fun toString(): String {
        return "AppliedAddress(address=${address})"
    }
}
