/*
 * Remembers whether the app has launched before, using a boolean flag in a private
 * SharedPreferences file. isFirstLaunch reads the flag and seeFirstLaunch sets it.
 */
package com.melnolor.auth

import android.content.Context
import androidx.core.content.edit

object GuestAccountDetailsRecorder {
    private const val PREFERENCE_FILE_KEY = "com.melnolor.Melnolor.PREFERENCE_FILE_KEY"
    private const val FIRST_LAUNCH_KEY = "com.melnolor.Melnolor.FIRST_LAUNCH"

    fun isFirstLaunch(context: Context): Boolean {
        // A missing flag defaults to false, so a fresh install reports true until seeFirstLaunch
        // has run once.
        return !context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
            .getBoolean(FIRST_LAUNCH_KEY, false)
    }

    fun seeFirstLaunch(context: Context) {
        context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
            .edit {
                putBoolean(FIRST_LAUNCH_KEY, true)
            }
    }
}
