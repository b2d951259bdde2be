package com.melnolor.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * An animation that controls the height of an affected view.
 *
 * Get the original (starting) height of the view itself as well as
 * the target, final height in px as the passed in params
 */

class ResizeAnimation(
    view: View,
    targetHeight: Int)
    : Animation() {
    var view: View
    val targetHeight: Int
    /**
     * Captured once at construction, so the view should already be laid out or this starts from 0.
     */
    val startHeight: Int

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear blend, e.g. start 100, target 300, time 0.5 gives 200 px; truncated toward zero.
        val newHeight = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

    init {
        this.view = view
        this.targetHeight = targetHeight
        startHeight = view.height
    }
}
