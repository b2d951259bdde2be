/*
 * Handles closing the home notification prompt: tracks the event, stores a true interaction flag
 * in private shared preferences, then emits on the recorder's interactions flow.
 */
package com.melnolor.home

import android.content.Context
import android.content.SharedPreferences
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.utils.HomeNotificationInteractionRecorderImpl

internal class CancelHomeNotificationAction(private val receiver: HomeViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.analytics.track(GenericEvent("Home push permission closed", mapOf()))
        // Throws ClassCastException unless the recorder is the concrete implementation that
        // exposes context and interactions.
        val recorder = receiver.homeNotificationInteractionRecorder as HomeNotificationInteractionRecorderImpl
        val editor: SharedPreferences.Editor = recorder.context
            .getSharedPreferences("com.melnolor.Melnolor.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
            .edit()
        editor.putBoolean("com.melnolor.Melnolor.HOME_NOTIFICATION_INTERACTION", true)
        editor.apply()
        recorder.interactions.tryEmit(Unit)
    }
}
