package com.melnolor.products.productdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melnolor.video.FullScreenPlayerFragment

/**
 * Delegate for FragmentManager to manage video playback on fragment lifecycle changes
 * Specifically implemented to attach to FullScreenPlayerFragment, and remove itself from the FragmentManager once executed.
 */
class FullScreenFragmentLifecycleCallbacks(
    private val fragment: FullScreenPlayerFragment,
    private val host: ProductMediaAdapter
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Fires for every fragment in the manager; only the watched player fragment restores positions
     * and unregisters. Unregistering must go through the same manager this was registered with, or
     * it stays attached.
     */
    override fun onFragmentViewDestroyed(manager: FragmentManager, fragment: Fragment) {
        super.onFragmentViewDestroyed(manager, fragment)
        if (fragment == this.fragment) {
            host.restorePlaybackPositions()
            host.activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
