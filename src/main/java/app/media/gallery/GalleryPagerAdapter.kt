package app.media.gallery

import android.database.DataSetObservable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melnolor.products.productdetail.ProductMediaAdapter
import com.melnolor.video.VideoPlayerManager

/**
 * Base pager adapter for the product media gallery.
 */
abstract class GalleryPagerAdapter : PagerAdapter() {
    /**
     * Reports modifications of the data set to registered observers.
     */
    val dataSetObservable = DataSetObservable()

    /**
     * Only synchronizes on this adapter; does no other work.
     */
    fun finishUpdate() {
        synchronized(this) {}
    }

    /**
     * Removes a page's [view] from the [collection]. For a video page, the
     * playback position is saved and the player is dropped from the adapter.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        destroyItem(container, position, obj as FrameLayout)
    }

    fun destroyItem(collection: ViewGroup, position: Int, view: FrameLayout) {
        // Throws ClassCastException unless this adapter is a ProductMediaAdapter.
        val adapter = this as ProductMediaAdapter

        // Save video position
        val playerView = view as? PlayerView
        // Pages that are not a PlayerView, or have no player, skip saving, and their view is only
        // removed.
        val player = playerView?.player

        if (player != null) {
            val mediaItem = adapter.mediaList[position]
            val url = mediaItem.video
            // Without a video URL, no position is saved, and the player stays in players.
            if (url != null) {
                // The position is read before release() runs on the player, and both stores are keyed by
                // the video URL.
                val currentPosition = (player as ExoPlayer).currentPosition
                val playbackCache = adapter.playbackCache as VideoPlayerManager
                playbackCache.savedPositions.put(url, currentPosition)
                player.release()
                adapter.players.remove(url)
            }
        }

        (collection as ViewPager).removeView(view)
    }
}
