/*
 * Records a cart quantity update as the item's sku and quantity plus the event's newQuantity, so
 * both counts appear in one event.
 */
package com.melnolor.analytics.event

class UpdateCartQuantityEventGenericProperties(
    private val event: UpdateCartQuantityEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("sku", event.item.sku)
            put("quantity", event.item.quantity)
            put("newQuantity", event.newQuantity)
        }
    }
}
