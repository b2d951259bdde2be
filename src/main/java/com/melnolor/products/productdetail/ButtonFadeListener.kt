/*
 * Once an animation finishes, this listener clears the animation on one pager-view button and sets
 * that button's clickability to the inverse of the disabled flag.
 */
package com.melnolor.products.productdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Mode 0 restores the share button once its animation ends, any other mode the wishlist button.
class ButtonFadeListener(
    val pagerView: ProductDetailImagePagerView,
    val disabled: Boolean,
    val mode: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                pagerView.shareButton.apply {
                    clearAnimation()
                    // Passing disabled=true leaves the button unclickable after the animation,
                    // while disabled=false gives isClickable=true.
                    isClickable = !disabled
                }
            }

            else -> {
                super.onAnimationEnd(animation)
                pagerView.wishlistButton.apply {
                    clearAnimation()
                    isClickable = !disabled
                }
            }
        }
    }

}
