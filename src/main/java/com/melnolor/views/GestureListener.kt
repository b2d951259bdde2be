/*
 * Turns detector gestures into TouchImageView actions. Taps and double-tap events go to the view's
 * doubleTapListener when one is set. A fling starts a FlingAnimator stored in view.fling, and a
 * double tap in the NONE state posts a ZoomAnimator.
 */
package com.melnolor.views

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.OverScroller

/**
 * Gesture listener
 */
internal class GestureListener(private val view: TouchImageView) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return if (view.doubleTapListener != null) view.doubleTapListener!!.onSingleTapConfirmed(e) else view.performClick()
    }

    override fun onLongPress(e: MotionEvent) {
        view.performLongClick()
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // If a previous fling is still active, it should be cancelled so that two flings
        // are not run simultaneously.
        view.fling?.run {
            // Inside run, scroller belongs to the old FlingAnimator. Setting NONE and
            // force-finishing it means its next run() nulls the scroller and stops.
            if (scroller != null) {
                view.state = TouchImageView.State.NONE
                scroller!!.forceFinished(true)
            }
        }
        val fling = FlingAnimator(view, velocityX.toInt(), velocityY.toInt())
        view.fling = fling
        view.postOnAnimation(fling)
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        var consumed = false
        if (view.doubleTapListener != null) {
            consumed = view.doubleTapListener!!.onDoubleTap(e)
        }
        if (view.state == TouchImageView.State.NONE) {
            // This toggles the zoom. Exactly at minScale it zooms to maxScale, and at any other
            // zoom it returns to minScale, centred on the tapped point.
            val targetZoom = if (view.getCurrentZoom() == view.minScale) view.maxScale else view.minScale
            val doubleTap = ZoomAnimator(view, targetZoom, e.x, e.y, false)
            view.postOnAnimation(doubleTap)
            consumed = true
        }
        return consumed
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return if (view.doubleTapListener != null) view.doubleTapListener!!.onDoubleTapEvent(e) else false
    }
}
