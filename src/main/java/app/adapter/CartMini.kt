/*
 * Holds a nullable counter and postcode, both mutable after construction.
 */
package app.adapter

data class CartMini(
    var counter: Int?,
    var postcode: String?
) {
    override fun toString(): String = "RestCartMini(counter=$counter, postcode=$postcode)"
}
