/*
 * Drives pinch zoom for TouchImageView. The ZOOM state set at scale start stops the touch listener
 * from dragging. Each scale step passes the detector's per-step factor and focus point to
 * scaleImage. At the end the state returns to NONE, and any zoom past the limits is animated back.
 */
package com.melnolor.views

import android.view.ScaleGestureDetector

/**
 * Listener for onScale and onScaleBegin
 */
internal class ScaleListener(private val view: TouchImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        view.state = TouchImageView.State.ZOOM
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val deltaScale = detector.scaleFactor.toDouble()
        val scaleX = detector.focusX
        val scaleY = detector.focusY
        view.scaleImage(deltaScale, scaleX, scaleY, true)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
        view.state = TouchImageView.State.NONE
        var animateToZoomBoundary = false
        var targetZoom = view.getCurrentZoom()
        // With maxScale 3, for example, a pinch ending at 3.4 animates to 3 around the view's
        // centre.
        if (view.getCurrentZoom() > view.maxScale) {
            targetZoom = view.maxScale
            animateToZoomBoundary = true
        } else if (view.getCurrentZoom() < view.minScale) {
            targetZoom = view.minScale
            animateToZoomBoundary = true
        }
        if (animateToZoomBoundary) {
            val doubleTap = ZoomAnimator(view, targetZoom, (view.viewWidth / 2).toFloat(), (view.viewHeight / 2).toFloat(), true)
            view.postOnAnimation(doubleTap)
        }
    }
}
