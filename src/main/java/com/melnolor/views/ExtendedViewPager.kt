/*
 * Lets a ViewPager leave a drag to a TouchImageView before paging. ViewPager passes a drag delta
 * whose sign is the reverse of canScrollHorizontally's direction, so the sign is flipped; other
 * views use the default check.
 */
package com.melnolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Extend view pager to call canScrollHorizontally of TouchImage view
 */
class ExtendedViewPager constructor(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    override fun canScroll(v: View, checkV: Boolean, direction: Int, x: Int, y: Int): Boolean {
        return if (v is TouchImageView) {
            v.canScrollHorizontally(-direction)
        } else {
            super.canScroll(v, checkV, direction, x, y)
        }
    }
}
