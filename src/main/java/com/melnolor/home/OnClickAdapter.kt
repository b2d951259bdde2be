package com.melnolor.home

import android.view.View

// Click listener that either runs a callback or reloads the notifications fragment,
// depending on its kind
internal class OnClickAdapter(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind 0 needs a no-arg function as target; any other kind needs a NotificationsFragment,
        // or the click throws ClassCastException.
        when (this.kind) {
            0 -> (this.target as Function0<Unit>).invoke()
            else -> {
                val fragment = this.target as NotificationsFragment
                // Loading is shown before the fetch starts.
                fragment.showLoading()
                fragment.fetchNotifications()
            }
        }
    }
}
