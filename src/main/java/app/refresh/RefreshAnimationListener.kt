/*
 * Handles the end of a SwipeRefreshLayout animation by branching on the layout's flag c: when it
 * is set, y is started at full alpha and a notifications refetch may follow; otherwise f is
 * called.
 */
package app.refresh

import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnolor.home.NotificationsFragment
import com.melnolor.home.ReviewCompleteListener

class RefreshAnimationListener(val refreshLayout: SwipeRefreshLayout) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (refreshLayout.c) {
            refreshLayout.y.setAlpha(255)
            refreshLayout.y.start()
            if (refreshLayout.D && (refreshLayout.b != null)) {
                // Both casts throw if b is not a ReviewCompleteListener or its owner is not a
                // NotificationsFragment, and clearOnRefresh is set before the fetch begins.
                val refreshCompleteListener = refreshLayout.b as ReviewCompleteListener
                (refreshCompleteListener.owner as NotificationsFragment).clearOnRefresh = true
                (refreshCompleteListener.owner as NotificationsFragment).fetchNotifications()
            }
            refreshLayout.m = refreshLayout.s.top
        } else {
            refreshLayout.f()
        }
    }

    override fun onAnimationStart(animation: Animation) {}
}
