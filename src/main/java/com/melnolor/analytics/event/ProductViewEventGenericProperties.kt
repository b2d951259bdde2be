/*
 * Builds product view properties only from putGenericAmplitudeProperties on the viewed product and
 * adds no keys of its own.
 */
package com.melnolor.analytics.event

import util.putGenericAmplitudeProperties

class ProductViewEventGenericProperties(
    private val event: ProductViewEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            event.product.putGenericAmplitudeProperties(this)
        }
    }
}
