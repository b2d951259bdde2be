/*
 * Each call builds a new brand click map with the brand title first, then the entries added by the
 * default and deep-link helpers.
 */
package com.melnolor.analytics.event

import util.putDeepLinkProperties
import util.putDefaultProperties

class BrandClickEventGenericProperties(
    private val event: BrandClickEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("brand", event.brand.title)
            putDefaultProperties(event)
            putDeepLinkProperties(event)
        }
    }
}
