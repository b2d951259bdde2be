package com.melnolor.products.productdetail

import android.view.animation.Animation
import android.widget.FrameLayout
import com.melnolor.views.ProgressImageView

internal class AnimationEndRemover(
    private val container: FrameLayout,
    private val progressView: ProgressImageView
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    /**
     * Detaches the progress view once the animation finishes. Start and repeat do nothing. The
     * ended animation is cleared first: a view removed while it still holds its animation stays
     * drawn by the container, untransformed (full size, over the next screen).
     */
    override fun onAnimationEnd(animation: Animation) {
        progressView.clearAnimation()
        container.removeView(progressView)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
