/*
 * Turns a confirmed single tap into a click on the product media adapter's listener, passing the
 * tapped ProgressImageView; long presses are ignored and double taps are consumed without any
 * action.
 */
package app.dispatch

import android.view.GestureDetector
import android.view.MotionEvent
import com.melnolor.products.productdetail.ProductMediaAdapter
import com.melnolor.views.ProgressImageView

class GestureTapListener(val owner: CookieState) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

        // If tapHandler or the click listener is null, no click happens, yet the tap is still
        // reported as handled; a receiver or argument of another type makes the cast throw.
        owner.tapHandler?.run {
            (this.receiver as ProductMediaAdapter).apply {
                (this@run.argument as ProgressImageView).let {
                    clickListener?.onClick(it)
                }
            }
        }
        return true
    }
}
