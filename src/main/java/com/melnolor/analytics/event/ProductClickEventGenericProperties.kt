/*
 * Builds product click properties from the product's generic entries, then list id and name, then
 * default entries. It is internal, so only this module can use it.
 */
package com.melnolor.analytics.event

import util.putDefaultProperties
import util.putGenericAmplitudeProperties

internal class ProductClickEventGenericProperties(
    private val event: ProductClickEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            event.product.putGenericAmplitudeProperties(this)
            put("list_id", event.listId)
            put("list_name", event.listName)
            putDefaultProperties(event)
        }
    }
}
