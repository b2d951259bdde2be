/*
 * Tracks soft-keyboard visibility by checking, on each global layout pass of the watched view, how
 * much of the root view lies below the window's visible frame, and reports changes to registered
 * listeners. The visibility flag, the listener list and the installed layout listener are shared
 * process-wide in this object. Call setupKeyboardListening before removeKeyboardListening; removal
 * only detaches the listener installed most recently.
 */
package com.melnolor.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

object MelnolorKeyboardManager {

    private var isKeyboardShowing = false
    private val listeners = mutableListOf<Listener>()
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    interface Listener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    fun setupKeyboardListening(view: View) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // Example: a 2000px root with the visible frame ending at 1200 gives keypadHeight 800,
            // which is above the 300px threshold, so the keyboard counts as shown.
            val keypadHeight = screenHeight - r.bottom

            // Keyboard is considered visible when it covers more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
                // Listeners are told only about transitions, not about every layout pass.
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    notifyVisibilityChange()
                }
            } else {
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    notifyVisibilityChange()
                }
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onGlobalLayoutListener = listener
    }

    fun removeKeyboardListening(view: View) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun register(listener: Listener) {
        listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    private fun notifyVisibilityChange() {
        listeners.forEach {
            it.onKeyboardVisibilityChanged(isKeyboardShowing)
        }
    }
}
