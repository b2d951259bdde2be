/*
 * Shows a drawable through an image matrix that gestures can zoom and pan. fitImageToView resets
 * touchMatrix to a centred, aspect-kept fit whenever a new image is set or the view is measured,
 * and sets normalizedScale to 1. scaleImage multiplies both the matrix and normalizedScale, and
 * the fix methods then clamp or centre the translation using imageWidth and imageHeight, which are
 * the fitted size times the zoom. The touch, gesture and scale listeners created in init drive
 * these methods.
 */
package com.melnolor.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Image view with pinch zoom, double-tap zoom, drag and fling. The image is fitted to the view at
 * zoom 1 (minScale); touchMatrix holds the current transform and is applied as the image matrix.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    enum class State { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }

    var state = State.NONE
    var minScale = 1f
    var maxScale = 3f
    /**
     * With the defaults the stretched limits are 0.75 × 1 = 0.75 and 1.25 × 3 = 3.75; scaleImage
     * allows them only when stretchImageToSuper is true.
     */
    private val superMinScale get() = SUPER_MIN_MULTIPLIER * minScale
    private val superMaxScale get() = SUPER_MAX_MULTIPLIER * maxScale
    private var normalizedScale = 1f

    /**
     * Methods that modify it return early when it is null; the mapping methods then read whatever
     * values matrixValues last held.
     */
    var touchMatrix: Matrix? = Matrix()
    val matrixValues = FloatArray(9)
    internal var fling: FlingAnimator? = null
    var doubleTapListener: GestureDetector.OnDoubleTapListener? = null
    var scaleDetector: ScaleGestureDetector? = null
    var gestureDetector: GestureDetector? = null

    val viewContext: Context get() = context
    /**
     * Set from the measured size in onMeasure; while either is 0, fitImageToView does nothing.
     */
    var viewWidth = 0
    var viewHeight = 0

    // Size of the image fitted into the view at zoom 1.
    private var matchViewWidth = 0f
    private var matchViewHeight = 0f
    val imageWidth: Float get() = matchViewWidth * normalizedScale
    val imageHeight: Float get() = matchViewHeight * normalizedScale

    init {
        super.setClickable(true)
        scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
        gestureDetector = GestureDetector(context, GestureListener(this))
        // The MATRIX scale type makes the view draw with the assigned matrix instead of fitting
        // the image itself.
        imageMatrix = touchMatrix
        scaleType = ScaleType.MATRIX
        setOnTouchListener(ImageTouchListener(this))
    }

    fun getCurrentZoom(): Float = normalizedScale

    /**
     * Every image setter refits the new drawable, which also resets the zoom to 1.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        fitImageToView()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImageToView()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        fitImageToView()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        fitImageToView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Because every measure refits, a relayout also drops the current zoom and pan.
        fitImageToView()
    }

    /** Fits the drawable into the view (centred, aspect kept) and resets the zoom to 1. */
    private fun fitImageToView() {
        val matrix = touchMatrix ?: return
        val d = drawable ?: return
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || viewWidth == 0 || viewHeight == 0) return
        // For a 1000×800 view and a 500×500 drawable: scale = min(2, 1.6) = 1.6, redundantX = 200
        // and redundantY = 0, so the fitted size is 800×800 and the image is shifted 100 to the
        // right.
        val scale = min(viewWidth.toFloat() / d.intrinsicWidth, viewHeight.toFloat() / d.intrinsicHeight)
        val redundantX = viewWidth - scale * d.intrinsicWidth
        val redundantY = viewHeight - scale * d.intrinsicHeight
        matchViewWidth = viewWidth - redundantX
        matchViewHeight = viewHeight - redundantY
        normalizedScale = 1f
        matrix.setScale(scale, scale)
        matrix.postTranslate(redundantX / 2, redundantY / 2)
        fixTranslation()
        // ImageView keeps its own copy of the matrix, so changes to touchMatrix, such as those
        // made by scaleImage, appear only once imageMatrix is set again.
        imageMatrix = matrix
    }

    /** Keeps the image from being dragged past its edges. */
    fun fixTranslation() {
        val matrix = touchMatrix ?: return
        matrix.getValues(matrixValues)
        val fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth.toFloat(), imageWidth)
        val fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight.toFloat(), imageHeight)
        if (fixTransX != 0f || fixTransY != 0f) matrix.postTranslate(fixTransX, fixTransY)
    }

    /** After a scale, centres an axis where the image is smaller than the view. */
    fun fixScaleTranslation() {
        val matrix = touchMatrix ?: return
        fixTranslation()
        matrix.getValues(matrixValues)
        // With a 600-wide image in a 1000-wide view, the x translation becomes 200, overriding
        // fixTranslation on that axis.
        if (imageWidth < viewWidth) matrixValues[Matrix.MTRANS_X] = (viewWidth - imageWidth) / 2
        if (imageHeight < viewHeight) matrixValues[Matrix.MTRANS_Y] = (viewHeight - imageHeight) / 2
        matrix.setValues(matrixValues)
    }

    /**
     * Returns the shift that moves trans back into the allowed range: [0, view − content] for
     * small content and [view − content, 0] for large content. With view 1000 and content 2000 the
     * range is [−1000, 0], so trans 50 yields −50 and trans −1200 yields 200.
     */
    private fun getFixTrans(trans: Float, viewSize: Float, contentSize: Float): Float {
        val minTrans: Float
        val maxTrans: Float
        if (contentSize <= viewSize) {
            minTrans = 0f
            maxTrans = viewSize - contentSize
        } else {
            minTrans = viewSize - contentSize
            maxTrans = 0f
        }
        if (trans < minTrans) return -trans + minTrans
        if (trans > maxTrans) return -trans + maxTrans
        return 0f
    }

    /**
     * Scales by deltaScale around the focus point, clamped to min/max scale, or to the stretched
     * limits while a gesture or animation may overshoot.
     */
    fun scaleImage(deltaScale: Double, focusX: Float, focusY: Float, stretchImageToSuper: Boolean) {
        val matrix = touchMatrix ?: return
        val lowerScale = if (stretchImageToSuper) superMinScale else minScale
        val upperScale = if (stretchImageToSuper) superMaxScale else maxScale
        val origScale = normalizedScale
        var delta = deltaScale.toFloat()
        // Example: at zoom 2.5, a delta of 2 without stretching gives 5, which is clamped to 3, so
        // the matrix is scaled by 3 / 2.5 = 1.2 instead.
        normalizedScale *= delta
        if (normalizedScale > upperScale) {
            normalizedScale = upperScale
            delta = upperScale / origScale
        } else if (normalizedScale < lowerScale) {
            normalizedScale = lowerScale
            delta = lowerScale / origScale
        }
        matrix.postScale(delta, delta, focusX, focusY)
        fixScaleTranslation()
    }

    /** Maps a view point to drawable coordinates, optionally clipped to the drawable. */
    fun transformTouchToBitmap(x: Float, y: Float, clipToBitmap: Boolean): PointF {
        touchMatrix?.getValues(matrixValues)
        val origW = drawable?.intrinsicWidth?.toFloat() ?: 0f
        val origH = drawable?.intrinsicHeight?.toFloat() ?: 0f
        // Example: x 300, translation 100, imageWidth 800 and a 500-wide drawable give (300 − 100)
        // × 500 / 800 = 125; a zero image size gives 0 instead of dividing.
        var finalX = if (imageWidth == 0f) 0f else (x - matrixValues[Matrix.MTRANS_X]) * origW / imageWidth
        var finalY = if (imageHeight == 0f) 0f else (y - matrixValues[Matrix.MTRANS_Y]) * origH / imageHeight
        if (clipToBitmap) {
            finalX = min(max(finalX, 0f), origW)
            finalY = min(max(finalY, 0f), origH)
        }
        return PointF(finalX, finalY)
    }

    /** Maps a drawable point to view coordinates. */
    fun transformBitmapToTouch(bx: Float, by: Float): PointF {
        touchMatrix?.getValues(matrixValues)
        val origW = drawable?.intrinsicWidth?.toFloat() ?: 0f
        val origH = drawable?.intrinsicHeight?.toFloat() ?: 0f
        // The point becomes a fraction of the drawable: bx 250 of 500 is 0.5, which with
        // imageWidth 800 and translation 100 maps to 500.
        val px = if (origW == 0f) 0f else bx / origW
        val py = if (origH == 0f) 0f else by / origH
        return PointF(matrixValues[Matrix.MTRANS_X] + imageWidth * px, matrixValues[Matrix.MTRANS_Y] + imageHeight * py)
    }

    /** True while the zoomed image can still move in that direction, so a pager lets it drag. */
    override fun canScrollHorizontally(direction: Int): Boolean {
        touchMatrix?.getValues(matrixValues)
        val x = matrixValues[Matrix.MTRANS_X]
        if (imageWidth < viewWidth) return false
        // The one-pixel tolerance treats a left edge at x ≥ −1 as reached, so scrolling left is
        // refused.
        if (x >= -1 && direction < 0) return false
        // Example: imageWidth 2000, viewWidth 1000 and x −1000 give 1000 + 1000 + 1 ≥ 2000, so the
        // right edge counts as reached.
        if (abs(x) + viewWidth + 1 >= imageWidth && direction > 0) return false
        return true
    }

    companion object {
        private const val SUPER_MIN_MULTIPLIER = .75f
        private const val SUPER_MAX_MULTIPLIER = 1.25f
    }
}
