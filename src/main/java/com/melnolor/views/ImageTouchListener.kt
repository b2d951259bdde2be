/*
 * Handles raw touches for TouchImageView. Every event goes first to the scale and gesture
 * detectors, whose listeners may change view.state. Only in the NONE, DRAG or FLING states does
 * this listener then pan the image by the finger's movement. After each event the touch matrix is
 * pushed to the view and the event is reported as handled, so the view keeps receiving the rest of
 * the gesture.
 */
package com.melnolor.views

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

/**
 * Implement needed OnTouchListener
 */
internal class ImageTouchListener(private val view: TouchImageView) : View.OnTouchListener {
    private val last = PointF()
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view.scaleDetector!!.onTouchEvent(event)
        view.gestureDetector!!.onTouchEvent(event)
        val curr = PointF(event.x, event.y)
        if (view.state == TouchImageView.State.NONE || view.state == TouchImageView.State.DRAG || view.state == TouchImageView.State.FLING) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    last.set(curr)
                    // A touch down stops any running fling before dragging starts.
                    view.fling?.run {
                        if (scroller != null) {
                            view.state = TouchImageView.State.NONE
                            scroller!!.forceFinished(true)
                        }
                    }
                    view.state = TouchImageView.State.DRAG
                }
                MotionEvent.ACTION_MOVE ->                    // Calculate the distance for translation
                    if (view.state == TouchImageView.State.DRAG) {
                        val deltaX = curr.x - last.x
                        val deltaY = curr.y - last.y
                        // An axis on which the image fits inside the view gets no movement, so a
                        // narrow image cannot be dragged sideways.
                        val fixTransX = if (view.imageWidth <= view.viewWidth) 0f else deltaX
                        val fixTransY = if (view.imageHeight <= view.viewHeight) 0f else deltaY
                        view.touchMatrix!!.postTranslate(fixTransX, fixTransY)
                        view.fixTranslation()
                        // This is PointF's set(x, y) called through Kotlin's index operator, so
                        // the next move is measured from here.
                        last[curr.x] = curr.y
                    }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                    view.state = TouchImageView.State.NONE
                }
            }
        }
        view.imageMatrix = view.touchMatrix

        // indicate event was handled
        return true
    }
}
