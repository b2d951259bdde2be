/*
 * Builds the add-to-cart property map by handing a fresh map to putGenericAmplitudeProperties on
 * the event's product.
 */
package com.melnolor.analytics.event

import util.putGenericAmplitudeProperties

class AddToCartEventGenericProperties(
    private val event: AddToCartEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            event.product.putGenericAmplitudeProperties(this)
        }
    }
}
