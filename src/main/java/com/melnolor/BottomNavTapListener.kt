/*
 * Turns a single tap into selecting the bound menu item on the activity's bottom navigation view,
 * and reports the tap as consumed.
 */
package com.melnolor

import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent

class BottomNavTapListener(val activity: MainActivity, val item: MenuItem) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val nav = activity.binding.bottomNavigationView
        nav.selectedItemId = item.itemId
        return true
    }
}
