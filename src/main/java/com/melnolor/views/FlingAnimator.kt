/*
 * Runs a fling of the image in a TouchImageView. The constructor sets the FLING state, reads the
 * current translation from the touch matrix and starts an OverScroller fling limited to the range
 * the image may pan. Each run() adds the scroller's movement since the last frame to the touch
 * matrix, calls fixTranslation, pushes the matrix to the view and posts itself again. Other code
 * stops it by force-finishing scroller.
 */
package com.melnolor.views

import android.widget.OverScroller

internal class FlingAnimator(val view: TouchImageView, velocityX: Int, velocityY: Int) : Runnable {
    var scroller: OverScroller?
    private var lastX: Int
    private var lastY: Int
    override fun run() {
        if (scroller!!.isFinished) {
            scroller = null
            return
        }
        val overScroller = scroller!!
        val active = overScroller.computeScrollOffset()
        if (active) {
            val newX = scroller!!.currX
            val newY = scroller!!.currY
            val transX = newX - lastX
            val transY = newY - lastY
            lastX = newX
            lastY = newY
            view.touchMatrix!!.postTranslate(transX.toFloat(), transY.toFloat())
            view.fixTranslation()
            view.imageMatrix = view.touchMatrix
            view.postOnAnimation(this)
        }
    }

    init {
        view.state = TouchImageView.State.FLING
        val context = view.viewContext
        scroller = OverScroller(context)
        view.touchMatrix!!.getValues(view.matrixValues)
        // Indices 2 and 5 of an android.graphics.Matrix value array hold the X and Y translation.
        val startX = view.matrixValues[2].toInt()
        val startY = view.matrixValues[5].toInt()
        val minX: Int
        val maxX: Int
        // When the image is wider than the view, translation runs from viewWidth minus imageWidth
        // up to 0: a 1500 image in a 1000 view gives -500 to 0. Otherwise the axis stays fixed at
        // its start value.
        if (view.imageWidth > view.viewWidth) {
            minX = view.viewWidth - view.imageWidth.toInt()
            maxX = 0
        } else {
            minX = startX
            maxX = minX
        }
        val minY: Int
        val maxY: Int
        if (view.imageHeight > view.viewHeight) {
            minY = view.viewHeight - view.imageHeight.toInt()
            maxY = 0
        } else {
            minY = startY
            maxY = minY
        }
        scroller!!.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY)
        lastX = startX
        lastY = startY
    }
}
