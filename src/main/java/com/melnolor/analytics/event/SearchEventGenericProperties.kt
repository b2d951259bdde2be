/*
 * Describes a search as two properties: the query under keyword, and the event's from value.
 */
package com.melnolor.analytics.event

class SearchEventGenericProperties(
    private val event: SearchEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("keyword", event.query)
            put("from", event.from)
        }
    }
}
