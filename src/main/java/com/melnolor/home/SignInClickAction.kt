/*
 * Tracks a home sign-in tap, then requests the sign-in screen via navigation events.
 */
package com.melnolor.home

import com.melnolor.analytics.event.GenericEvent

internal class SignInClickAction(private val receiver: HomeViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.analytics.track(GenericEvent("Home Sign In Clicked", mapOf()))
        receiver.navigationEvents.tryEmit(OpenSignIn)
    }
}
