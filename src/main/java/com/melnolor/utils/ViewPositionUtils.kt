package com.melnolor.utils

import android.view.View

object ViewPositionUtils {
    // The android view x, y position equates to the top left corner.
    // this returns the position of the center on the x axis instead.
    fun getCenterPosition(view: View): IntArray {
        val locationOnScreen = IntArray(2)
        view.getLocationOnScreen(locationOnScreen)
        // Only x is shifted, so y stays the top edge. Example: a left edge of 100 and a width of
        // 51 give 125.
        locationOnScreen[0] += view.width / 2

        return locationOnScreen
    }
}
