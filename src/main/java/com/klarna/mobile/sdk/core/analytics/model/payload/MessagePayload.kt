/*
 * Analytics payload for a "message" event, flattened by asMap into an ordered map where "action"
 * comes before "payload", and either may be null.
 */
package com.klarna.mobile.sdk.core.analytics.model.payload

internal data class MessagePayload(
    val action: NativeScreenType?,
    val payload: Map<String, @JvmWildcard Any?>?
) : AnalyticsPayload {

    companion object

    override fun getEventName() = "message"

    override fun asMap(): Map<String, @JvmWildcard Any?> = linkedMapOf<String, Any?>("action" to action).apply {
        this["payload"] = payload
    }

}
