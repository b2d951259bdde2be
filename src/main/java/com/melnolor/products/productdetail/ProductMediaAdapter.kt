package com.melnolor.products.productdetail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.O_2
import androidx.media3.common.i_2
import androidx.media3.exoplayer.y_2
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import com.melnolor.video.VideoPlayerMarker
import com.melnolor.video.VideoPositionStore
import com.melnolor.views.ProgressImageView
import com.melnolor.views.TouchImageView
import com.norvotec.refactormodel.RefactorProduct
import app.media.gallery.GalleryPagerAdapter
import gesture.OnZoomListener
import gesture.ProductDetailTouchHelper
import kotlinx.coroutines.flow.MutableStateFlow
import touch.ProductImageTouchListener
import touch.TouchState

/**
 * Pager adapter for product media. useTouchImage chooses a zoomable TouchImageView page over a
 * cropped ProgressImageView that gets its own touch listener.
 */
class ProductMediaAdapter(
    val activity: AppCompatActivity,
    val mediaList: List<RefactorProduct.ModalImageDetail>,
    val title: String?,
    clickListener: ProductDetailClickListener2,
    val playbackCache: VideoPlayerMarker,
    val useTouchImage: Boolean,
) : GalleryPagerAdapter() {

    var currentIndex: Int = 0
    var playerView: PlayerView? = null
    val clickListener: View.OnClickListener = clickListener

    val loadingState = MutableStateFlow(false)

    /**
     * Players are keyed by media URL and iterate in insertion order. The same keys index the
     * positions held in playbackCache.
     */
    val players = LinkedHashMap<String, O_2>()

    /**
     * The new view is added to the container at index 0, so the container must be a ViewPager or
     * the cast throws.
     */
    fun createMediaView(container: View?, a: RefactorProduct.ModalImageDetail): FrameLayout {
        if (useTouchImage) {
            val progressTouchImageView = ProgressTouchView(activity)
            // The layout must be inflated into the wrapper before the findViewById lookups below,
            // which would otherwise find nothing.
            View.inflate(activity, 2131559190, progressTouchImageView)

            progressTouchImageView.imageView = progressTouchImageView.findViewById<TouchImageView>(2131362976)
            progressTouchImageView.progressBar = progressTouchImageView.findViewById<ProgressBar>(2131362975)

            (container as ViewPager).addView(progressTouchImageView, 0)
            val image = a.image
            // Relative image paths are served from the assets host
            progressTouchImageView.setImageUrl(
                if (image == null || !image.startsWith("http")) "https://assets.store.example/$image" else image
            )
            return progressTouchImageView
        } else {
            val productImageView = ProgressImageView(activity)

            productImageView.scaleType = ImageView.ScaleType.CENTER_CROP

            (container as ViewPager).addView(productImageView, 0)
            val image = a.image
            productImageView.setImageUrl(
                if (image == null || !image.startsWith("http")) "https://assets.store.example/$image" else image
            )
            val touchHelper = ProductDetailTouchHelper(2, false)
            touchHelper.context = activity
            val validator = TouchState()
            validator.isActive = true
            validator.isActive = false
            val onZoomListener = OnZoomListener(5, this, productImageView)
            productImageView.setOnTouchListener(
                ProductImageTouchListener(touchHelper, productImageView, validator, onZoomListener)
            )

            return productImageView
        }
    }

    /**
     * Positions are saved before the map is cleared. After clear(), restorePlaybackPositions has
     * no players left to act on.
     */
    fun releasePlayers() {
        savePlaybackPositions()
        val players = this.players
        players.forEach { (it.value as y_2).G() }
        players.clear()
    }

    /**
     * playbackCache must be a VideoPositionStore or the cast throws. URLs with no stored position
     * are skipped, and their players are left as they are.
     */
    fun restorePlaybackPositions() {
        for ((url, player) in players) {
            val store = playbackCache as VideoPositionStore
            val resumePosMs = store.positions[url] as Long? ?: continue
            (player as i_2).g(5, resumePosMs)
        }
    }

    /**
     * An earlier stored position for the same URL is overwritten.
     */
    fun savePlaybackPositions() {
        for ((url, player) in players) {
            val currentPosMs = (player as y_2).s()
            val store = playbackCache as VideoPositionStore
            store.positions[url] = currentPosMs
        }
    }

}
