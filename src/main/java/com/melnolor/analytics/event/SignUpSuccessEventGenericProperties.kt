/*
 * Maps a successful sign-up to a one-entry property map holding the event's method.
 */
package com.melnolor.analytics.event

class SignUpSuccessEventGenericProperties(
    private val event: SignUpSuccessEvent,
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return buildMap {
            put("method", event.method)
        }
    }
}
