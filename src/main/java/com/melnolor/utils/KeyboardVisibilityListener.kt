/*
 * Detects the soft keyboard on each layout pass by comparing the window's visible frame with the
 * root view's height. It stores the result in ForegroundTracker.isForeground and notifies
 * listeners only when that flag flips.
 */
package com.melnolor.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal class KeyboardVisibilityListener(
    private val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val screenHeight = view.getRootView().getHeight()
        // Example: a root height of 2000 and a visible bottom of 1200 give 800, which is above the
        // 300 threshold, so the keyboard counts as shown.
        val keypadHeight = screenHeight - rect.bottom

        // The keyboard counts as shown once it covers more than 15% of the root view.
        if (keypadHeight > screenHeight * 0.15) {
            if (!ForegroundTracker.isForeground) {
                ForegroundTracker.isForeground = true
                for (listener in ForegroundTracker.listeners) {
                    listener.onChange()
                }
            }
        } else {
            if (ForegroundTracker.isForeground) {
                ForegroundTracker.isForeground = false
                for (listener2 in ForegroundTracker.listeners) {
                    listener2.onChange()
                }
            }
        }
    }
}
