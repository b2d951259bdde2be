/*
 * Each call builds a new banner click property map with the banner slug and text first, then the
 * default and deep-link helper entries.
 */
package com.melnolor.analytics.event

import util.putDeepLinkProperties
import util.putDefaultProperties

class BannerClickEventGenericProperties(
    private val event: BannerClickEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("banner_slug", event.banner.slug)
            put("banner_text", event.banner.text)
            // These helpers run after the banner keys, so any key they share would replace the
            // banner value.
            putDefaultProperties(event)
            putDeepLinkProperties(event)
        }
    }
}
