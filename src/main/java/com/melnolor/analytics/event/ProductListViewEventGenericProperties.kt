/*
 * Reports a product list view with a single property, title, taken from the list's listName.
 */
package com.melnolor.analytics.event

class ProductListViewEventGenericProperties(
    private val event: ProductListViewEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("title", event.list.listName)
        }
    }
}
