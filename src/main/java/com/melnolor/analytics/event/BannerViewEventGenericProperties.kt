/*
 * Maps a banner view to three properties: the banner headline, its position, and the source name
 * stored under listName.
 */
package com.melnolor.analytics.event

class BannerViewEventGenericProperties(
    private val event: BannerViewEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("banner", event.banner.headline)
            put("position", event.position)
            put("listName", event.sourceName)
        }
    }
}
