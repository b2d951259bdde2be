package com.melnolor.compose.composables

// Default content type of a product list item: none.
object ProductListItemsDefaultSpan : (Any?) -> Nothing? {
    /**
     * Ignores its argument and always returns null, whatever item is passed.
     */
    override fun invoke(i: Any?): Nothing? = null
}
