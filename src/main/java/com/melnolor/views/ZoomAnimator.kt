/*
 * Animates a TouchImageView to a target zoom over 500 ms around a chosen image point. The
 * constructor maps the touch point to bitmap coordinates and records where that point sits on
 * screen. Each frame scales around the point, moves it toward the view centre and posts again
 * until the animation is done, then sets the state to NONE.
 */
package com.melnolor.views

import android.graphics.PointF
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.min

internal class ZoomAnimator(
    private val view: TouchImageView,
    private val targetZoom: Float,
    x: Float,
    y: Float,
    private val stretchToBounds: Boolean
) : Runnable {
    private val interpolator = AccelerateDecelerateInterpolator()
    private val startTime: Long
    private val startZoom: Float

    private val bitmapX: Float
    private val bitmapY: Float

    private val startPoint: PointF
    private val endPoint: PointF

    override fun run() {
        val t = interpolate()
        val deltaScale = calculateDeltaScale(t)
        view.scaleImage(deltaScale, bitmapX, bitmapY, stretchToBounds)
        translateImageToCenterTouchPosition(t)
        view.fixScaleTranslation()
        view.imageMatrix = view.touchMatrix

        // If interpolate() returns less than 1f there are still frames left to animate.
        // Otherwise it will return 1f which is the end of the animation.
        if (t < 1f) {
            view.postOnAnimation(this)
        } else {
            view.state = TouchImageView.State.NONE
        }
    }

    private fun interpolate(): Float {
        val currentTime = System.currentTimeMillis()
        // A Long divided by a Float gives the elapsed fraction of the duration. It is capped at 1
        // so the last frame lands exactly on the target.
        var elapsed = (currentTime - startTime) / durationMs
        elapsed = min(1f, elapsed)
        return interpolator.getInterpolation(elapsed)
    }

    private fun calculateDeltaScale(t: Float): Double {
        val zoom = t.toDouble() * (targetZoom - startZoom) + startZoom
        // scaleImage applies a relative factor, so the wanted absolute zoom is divided by the
        // current one. Going from 1 to 3, t at 0.5 wants a zoom of 2, and a current zoom of 1.5
        // gives a factor of about 1.33.
        return zoom / view.getCurrentZoom()
    }

    private fun translateImageToCenterTouchPosition(t: Float) {
        val targetX = startPoint.x + t * (endPoint.x - startPoint.x)
        val targetY = startPoint.y + t * (endPoint.y - startPoint.y)
        val curr = view.transformBitmapToTouch(bitmapX, bitmapY)
        // Shifts the matrix so the tracked bitmap point sits on the line from its start position
        // to the view centre.
        view.touchMatrix!!.postTranslate(targetX - curr.x, targetY - curr.y)
    }

    init {
        view.state = TouchImageView.State.ANIMATE_ZOOM
        startTime = System.currentTimeMillis()
        startZoom = view.getCurrentZoom()
        val bitmapPoint = view.transformTouchToBitmap(x, y, false)
        bitmapX = bitmapPoint.x
        bitmapY = bitmapPoint.y

        startPoint = view.transformBitmapToTouch(bitmapX, bitmapY)
        endPoint = PointF((view.viewWidth / 2).toFloat(), (view.viewHeight / 2).toFloat())
    }

    companion object {
        private val durationMs = 500f
    }
}
