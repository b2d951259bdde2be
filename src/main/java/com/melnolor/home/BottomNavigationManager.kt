/*
 * Keeps the cart tab's badge in the bottom navigation in step with CartManager's badge state. The
 * badge is created once at construction. After that, each state the lifecycle-bound observer
 * receives sets its visibility and count. A positive count also replays a zoom animation on the
 * cart tab.
 */
package com.melnolor.home

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.R
import com.melnolor.common.ext.dpToPx
import com.norvotec.managers.CartBadgeState
import com.norvotec.managers.CartManager
import com.melnolor.common.R as CommonR

class BottomNavigationManager(
  val context: Context,
  private val bottomNavigationView: BottomNavigationView,
  cartManager: CartManager,
  lifecycleOwner: LifecycleOwner
) {

  private lateinit var cartCountBadge: BadgeDrawable

  init {

    // Must run before any state reaches setCartBadge, which reads the lateinit badge and would
    // throw if it were unset.
    initialiseCartBadge()

    cartManager.cartBadgeState
      .asLiveData()
      .observe(lifecycleOwner) {
        setCartBadge(it)
      }
  }

  private fun initialiseCartBadge() {
    cartCountBadge = bottomNavigationView
      .getOrCreateBadge(R.id.cartFragment)
      .apply {
        verticalOffset = 4.dpToPx()
        setBackgroundColor(
          ContextCompat.getColor(context, CommonR.color.color_primary_material_3)
        )
      }
  }

  private fun animateAddToCartTab() {
    val cartItem = bottomNavigationView.findViewById<View>(R.id.cartFragment)
    val animation = AnimationUtils.loadAnimation(context, CommonR.anim.zoom_in_out)
    cartItem.startAnimation(animation)
  }

  private fun setCartBadge(cartBadgeState: CartBadgeState) {
    // Hiding because showBadge is false leaves the stored number in place; only the zero-count
    // branch clears it.
    if (cartBadgeState.showBadge.not()) {
      cartCountBadge.isVisible = false
      return
    }
    // Negative counts take the else branch and are treated like zero.
    if (cartBadgeState.cartCount > 0) {
      cartCountBadge.apply {
        isVisible = true
        number = cartBadgeState.cartCount
        // Runs for each received state with a count above zero, so counts 2 then 3 restart the
        // animation twice.
        animateAddToCartTab()
      }
    } else {
      cartCountBadge.apply {
        isVisible = false
        clearNumber()
      }
    }
  }
}
