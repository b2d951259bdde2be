/*
 * Exposes the stored home-notification interaction flag as a StateFlow that starts from the flag's
 * value when the object is built. After writing the flag, callers emit into interactions so the
 * mapped flow reads the preferences again.
 */
package com.melnolor.utils

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class HomeNotificationInteractionRecorderImpl(
    val context: Context
) : UtilsMarker {
    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails, and a burst of signals
     * collapses into a single re-read.
     */
    val interactions = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Re-reads the stored flag each time an interaction is signalled.
    val homeNotificationEnabled = interactions.map {
        val prefs = context.getSharedPreferences(
            "com.melnolor.Melnolor.PREFERENCE_FILE_KEY",
            Context.MODE_PRIVATE
        )

        prefs.getBoolean("com.melnolor.Melnolor.HOME_NOTIFICATION_INTERACTION", false)
    }.stateIn(
        scope = GlobalScope,
        started = SharingStarted.Lazily,
        initialValue = context.getSharedPreferences(
            "com.melnolor.Melnolor.PREFERENCE_FILE_KEY",
            Context.MODE_PRIVATE
        ).getBoolean("com.melnolor.Melnolor.HOME_NOTIFICATION_INTERACTION", false)
    )
}
