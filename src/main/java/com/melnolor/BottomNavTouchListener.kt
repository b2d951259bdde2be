/*
 * Touch listener for a bottom navigation item. It feeds each event to a gesture detector, so a tap
 * selects the item, and it mirrors the finger state in the view's pressed flag.
 */
package com.melnolor

import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

class BottomNavTouchListener(activity:MainActivity, item: MenuItem) : View.OnTouchListener {
    
    private var gestureDetector: GestureDetector = GestureDetector(activity,BottomNavTapListener(activity,item))
    init {
        // With long press disabled, a finger held in place still reaches onSingleTapUp when it is
        // lifted.
        gestureDetector . setIsLongpressEnabled (false)
    }
    override fun onTouch(v: View, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Handle finger state change
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
            }
        }
        // Returning true consumes every event, so the view's own touch and click handling never
        // runs.
        return true
    }
}
