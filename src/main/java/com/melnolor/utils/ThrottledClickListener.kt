package com.melnolor.utils

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        val currentTime = SystemClock.uptimeMillis()
        // Clicks within intervalMillis of the last accepted click are dropped. Uptime is not
        // affected by wall-clock changes.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            action(view)
        }
    }
}

/**
 * Sets a click listener that ignores repeat taps within half a second of the last accepted one.
 */
fun View.setDebouncedClickListener(action: (View) -> Unit) =
    setOnClickListener(ThrottledClickListener(500L, action))
