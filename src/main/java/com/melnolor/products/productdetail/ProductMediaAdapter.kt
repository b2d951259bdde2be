/*
 * Builds the pages of a product media pager: entries with a video become PlayerView pages backed
 * by ExoPlayer instances, and the rest become image pages. Players are cached by video URL in
 * players, so a page that is rebuilt reuses its player. Their positions move through the
 * VideoPlayerManager's savedPositions map via savePlaybackPositions and restorePlaybackPositions.
 * releasePlayers saves positions before releasing and clearing, so the cache keeps the last
 * position of each video.
 */
package com.melnolor.products.productdetail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import com.melnolor.video.VideoPlayerMarker
import com.melnolor.video.VideoPlayerManager
import com.melnolor.views.ProgressImageView
import com.melnolor.views.TouchImageView
import com.norvotec.refactormodel.RefactorProduct
import app.media.gallery.GalleryPagerAdapter
import com.ablanco.zoomy.Zoomy
import android.view.ViewGroup
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Pager adapter for product media. useTouchImage chooses a zoomable TouchImageView page over a
 * cropped ProgressImageView whose taps Zoomy passes to the click listener.
 */
class ProductMediaAdapter(
    val activity: AppCompatActivity,
    val mediaList: List<RefactorProduct.ModalImageDetail>,
    val title: String?,
    clickListener: ProductDetailFragmentClickListener,
    val playbackCache: VideoPlayerMarker,
    val useTouchImage: Boolean,
) : GalleryPagerAdapter() {

    var currentIndex: Int = 0
    /**
     * Holds the most recently created video page; with several video entries it refers only to the
     * last one instantiated.
     */
    var playerView: PlayerView? = null
    val clickListener: View.OnClickListener = clickListener

    val loadingState = MutableStateFlow(false)

    val players = LinkedHashMap<String, ExoPlayer>()

    fun createMediaView(container: View?, media: RefactorProduct.ModalImageDetail): FrameLayout {
        if (useTouchImage) {
            val progressTouchImageView = ProgressTouchView(activity)
            // The inflated layout becomes the wrapper's children, so its image view and progress
            // bar are found on the wrapper and stored in its fields.
            View.inflate(activity, 2131559190, progressTouchImageView)

            progressTouchImageView.imageView = progressTouchImageView.findViewById<TouchImageView>(2131362976)
            progressTouchImageView.progressBar = progressTouchImageView.findViewById<ProgressBar>(2131362975)

            (container as ViewPager).addView(progressTouchImageView, 0)
            // Paths not starting with "http" get the assets host prefixed: "img/a.jpg" becomes a
            // URL ending in "/img/a.jpg", while a null image becomes the path "null".
            val image = media.image
            // Relative image paths are served from the assets host
            progressTouchImageView.setImageUrl(
                if (image == null || !image.startsWith("http")) "https://assets.store.example/$image" else image
            )
            return progressTouchImageView
        } else {
            val productImageView = ProgressImageView(activity)

            productImageView.scaleType = ImageView.ScaleType.CENTER_CROP

            (container as ViewPager).addView(productImageView, 0)
            val image = media.image
            productImageView.setImageUrl(
                if (image == null || !image.startsWith("http")) "https://assets.store.example/$image" else image
            )
            // Zoom animates, immersive mode stays off, and taps reach the click listener.
            Zoomy.Builder(activity)
                .target(productImageView)
                .animateZooming(true)
                .enableImmersiveMode(false)
                .tapListener { clickListener.onClick(productImageView) }
                .register()

            return productImageView
        }
    }

    override fun getCount(): Int = mediaList.size

    /**
     * Identity match works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * A video page is a PlayerView on a player kept in players under its URL; any other page is
     * an image view from createMediaView.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val media = mediaList[position]
        val video = media.video
        if (video.isNullOrBlank()) return createMediaView(container, media)
        // Keyed by URL, so two entries with the same video share one player.
        val player = players.getOrPut(video) {
            (playbackCache as VideoPlayerManager).createPlayer(video, title)
        }
        val view = PlayerView(activity)
        view.player = player
        playerView = view
        container.addView(view, 0)
        return view
    }

    fun releasePlayers() {
        // Saving first leaves each video's last position in savedPositions after the map is
        // cleared.
        savePlaybackPositions()
        val players = this.players
        players.forEach { it.value.release() }
        players.clear()
    }

    fun restorePlaybackPositions() {
        for ((url, player) in players) {
            // playbackCache must be a VideoPlayerManager, or this cast throws; videos with no
            // saved position are left where they are.
            val store = playbackCache as VideoPlayerManager
            val resumePosMs = store.savedPositions[url] ?: continue
            player.seekTo(resumePosMs)
        }
    }

    fun savePlaybackPositions() {
        for ((url, player) in players) {
            val currentPosMs = player.currentPosition
            val store = playbackCache as VideoPlayerManager
            store.savedPositions[url] = currentPosMs
        }
    }

}
