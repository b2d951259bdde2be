/*
 * Hosts the product media pager with its wishlist and share buttons, a paging indicator and a
 * second Compose view. Two init blocks run in declaration order: the first inflates the layout and
 * finds the pager and buttons, the second finds the Compose views and wires the buttons. Callers
 * then move the pager, refresh the indicator text and jump to videos.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melnolor.products.productdetail.wishlist.ProductDetailWishlistViewModel
import com.norvotec.refactormodel.RefactorProduct

class ProductDetailImagePagerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * May stay null, in which case wishlist taps are ignored.
     */
    var callback: ProductDetailCallbacks? = null
    lateinit var shareButton: FloatingActionButton
    lateinit var wishlistButton: FloatingActionButton
    lateinit var imagePager: ViewPager
    lateinit var wishlistVM: ProductDetailWishlistViewModel

    init {
        View.inflate(context, R.layout.product_detail_image_pager, this)
        imagePager = findViewById(R.id.imagePager)
        wishlistButton = findViewById(R.id.wishlist)
        shareButton = findViewById(R.id.share)
    }

    fun setIsWishlist(isWishList: Boolean) {
        val id = if (isWishList) R.drawable.ic_ui_heart_filled else R.drawable.ic_ui_heart_outline
        wishlistButton.setImageResource(id)
    }

    var adapter: ProductMediaAdapter? = null

    var currentItem: Int
        get() = imagePager.currentItem
        set(imagePosition) {
            // Counts the media of the pager's own adapter, not the adapter property below; with no
            // adapter the count is 0.
            val itemCount = (imagePager.adapter as ProductMediaAdapter?)?.mediaList?.size ?: 0
            if (imagePosition < 0 || imagePosition > itemCount) {
                return
            }

            // Jumps without the scroll animation.
            imagePager.setCurrentItem(imagePosition, false)
        }

    val imagePagerLayoutParams: ViewGroup.LayoutParams
        get() = imagePager.layoutParams

    lateinit var pagingIndicatorView: ComposeView
        private set

    lateinit var secondaryComposeView: ComposeView
        private set

    fun updatePagingIndicator(position: Int, list: List<*>, hasVariations: Boolean) {
        // Position is zero-based, so position 2 in a five-item list shows 3/5.
        val pagingText = "${position + 1}/${list.size}"
        pagingIndicatorView.setContent { ProductDetailContent(pagingText, hasVariations) }
    }

    /**
     * Jumps to the first media item that has a video and starts the player showing there. Does
     * nothing when no item has a video.
     */
    fun playAllVideos(items: List<*>, adapter: ProductMediaAdapter) {
        val firstVideo = items.indexOfFirst {
            // Items that are not ModalImageDetail give a null video and are skipped.
            !(it as? RefactorProduct.ModalImageDetail)?.video.isNullOrBlank()
        }
        if (firstVideo < 0) return
        imagePager.setCurrentItem(firstVideo, true)
        // Starts whatever player the adapter's player view holds; if either is null nothing plays.
        adapter.playerView?.player?.play()
    }

    init {
        pagingIndicatorView = findViewById(R.id.pagingIndicator)
        // Runs after the first init block, which has already assigned shareButton and
        // wishlistButton.
        shareButton.visibility = GONE
        wishlistButton.setOnClickListener { callback?.onWishlistClicked(it) }

        secondaryComposeView = findViewById(R.id.productDetailImageSuperscript)
    }
}
