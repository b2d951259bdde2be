/*
 * Holds an untyped, nullable list of product suggestions, which may be replaced.
 */
package app.adapter

data class ProductAutocompleteResponse(
    var productListSuggestions: List<Any>?
) {
    override fun toString(): String =
        "RefactorProductAutocompleteResponse(productListSuggestions=$productListSuggestions)"
}
