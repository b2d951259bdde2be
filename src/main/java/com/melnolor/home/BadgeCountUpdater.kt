/*
 * Reacts to each observed badge state by toggling and renumbering one badge taken from the holder:
 * holder.c for variant 0 with a CartBadgeState, and holder.d otherwise with a
 * NotificationBadgeState. A positive count turns the badge on and stores the count. A zero or
 * negative count, with the badge still requested, turns it off and stores -1. The number is
 * written to both badgeState.a and badgeState.b, and the redraw calls run only when that changes
 * it and badgeState.a() returns false.
 */
package com.melnolor.home

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import V3.a_2
import androidx.work.impl.model.i_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.CartBadgeState
import com.melnolor.R
import com.melnolor.manager.NotificationBadgeState

/**
 * Shows or hides the cart badge (variant 0) or the notification badge (any other variant)
 * and keeps its number in sync with the observed state.
 */
class BadgeCountUpdater(val holder: i_2, val variant: Int) : (Any?) -> Unit {

    /**
     * The cast on the state must match variant; passing the other state type throws
     * ClassCastException.
     */
    override fun invoke(state: Any?) {
        when (variant) {
            0 -> {
                val cartBadgeState = state as CartBadgeState
                // When the badge is not requested, j(false) runs and the stored number is left as
                // it was.
                if (!cartBadgeState.showBadge) {
                    val badge = holder.c as a_2
                    badge.j(false)
                } else {
                    val count = cartBadgeState.cartCount
                    if (count > 0) {
                        val badge = holder.c as a_2
                        badge.j(true)
                        val badge2 = holder.c as a_2
                        // count is already above zero here, so this returns count unchanged; for
                        // example, 3 stays 3.
                        val max = Math.max(0, count)
                        val badgeState = badge2.e
                        val current = badgeState.b
                        // Update the badge number and redraw only when it changed
                        if (current.k != max) {
                            badgeState.a.k = max
                            current.k = max
                            // The four redraw calls run together and in this order; if a() returns
                            // true, none of them run even though the number was stored.
                            if (!badgeState.a()) {
                                badge2.c.e = true
                                badge2.h()
                                badge2.l()
                                badge2.invalidateSelf()
                            }
                        }
                        (holder.b as BottomNavigationView).findViewById<View>(R.id.cart)
                            .startAnimation(AnimationUtils.loadAnimation(holder.a as Context, R.anim.pulse))
                    } else {
                        val badge = holder.c as a_2
                        badge.j(false)
                        val badge2 = holder.c as a_2
                        val badgeState = badge2.e
                        val current = badgeState.b
                        // Reset the badge number
                        if (current.k != -1) {
                            badgeState.a.k = -1
                            current.k = -1
                            if (!badgeState.a()) {
                                badge2.c.e = true
                                badge2.h()
                                badge2.l()
                                badge2.invalidateSelf()
                            }
                        }
                    }
                }
            }
            else -> {
                // Mirrors the cart branch on holder.d, without the pulse animation.
                val notificationBadgeState = state as NotificationBadgeState
                if (!notificationBadgeState.showBadge) {
                    val badge = holder.d as a_2
                    badge.j(false)
                } else {
                    val count = notificationBadgeState.notificationCount
                    if (count > 0) {
                        val badge = holder.d as a_2
                        badge.j(true)
                        val badge2 = holder.d as a_2
                        val max = Math.max(0, count)
                        val badgeState = badge2.e
                        val current = badgeState.b
                        // Update the badge number and redraw only when it changed
                        if (current.k != max) {
                            badgeState.a.k = max
                            current.k = max
                            if (!badgeState.a()) {
                                badge2.c.e = true
                                badge2.h()
                                badge2.l()
                                badge2.invalidateSelf()
                            }
                        }
                    } else {
                        val badge = holder.d as a_2
                        badge.j(false)
                        val badge2 = holder.d as a_2
                        val badgeState = badge2.e
                        val current = badgeState.b
                        // Reset the badge number
                        if (current.k != -1) {
                            badgeState.a.k = -1
                            current.k = -1
                            if (!badgeState.a()) {
                                badge2.c.e = true
                                badge2.h()
                                badge2.l()
                                badge2.invalidateSelf()
                            }
                        }
                    }
                }
            }
        }
    }
}
