/*
 * Pairs a discount title with its amount as a Double.
 */
package app.adapter

data class OrderDiscount(
    val title: String,
    val amount: Double
){

}
