/*
 * Lays out child views in one horizontal row, left to right, and never scrolls vertically.
 */
package com.melnolor.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HomeHorizontalLayoutManager(val context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
