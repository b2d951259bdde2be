/*
 * Handles closing the home sign-in block: tracks it, stores a true interaction flag in private
 * preferences and emits true on the recorder's interactions.
 */
package com.melnolor.home

import android.content.Context
import com.melnolor.analytics.event.GenericEvent

internal class SignInBlockCloseAction(private val receiver: HomeViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.analytics.track(GenericEvent("Home Sign In Closed", mapOf()))
        val recorder = receiver.homeSignInInteractionRecorder
        val editor = recorder.context
            .getSharedPreferences("com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
            .edit()
        editor.putBoolean("com.melnolor.Melnolor.HOME_SIGN_IN_INTERACTION", true)
        // The flow is signalled before apply queues the preference write.
        recorder.interactions.tryEmit(true)
        editor.apply()
    }
}
