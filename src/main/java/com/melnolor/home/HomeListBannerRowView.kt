/*
 * Shows one home-list banner image inside a FrameLayout. Any constructor inflates the layout, and
 * bind then loads the image with Picasso for each item. bind also sends clicks to the selection
 * listener and hides the spinner once the image loads.
 */
package com.melnolor.home

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.melnolor.R
import com.melnolor.utils.ViewPositionUtils
import com.norvotec.ImageURLFormatter
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class HomeListBannerRowView : FrameLayout {

    private lateinit var bannerView: ImageView
    private lateinit var progressBar: ProgressBar

    constructor(context: Context): super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Every constructor runs this, so the lateinit child views exist before bind touches them.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.home_list_banner_row_view, this)
        bannerView = findViewById(R.id.home_list_banner_product_image)
        progressBar = findViewById(R.id.home_list_banner_progress_bar)
    }

    fun bind(item: HomeListItem?, selectionListener: HomeListSelectionListener) {
        bannerView.setOnClickListener { v -> selectionListener.selectedItem(item, ViewPositionUtils.getCenterPosition(v)) }
        bannerView.isFocusable = false

        // The ImageView is reused, so any load still pending for it is cancelled first. Otherwise
        // a late result for a previous item could replace this item's image.
        Picasso.get().cancelRequest(bannerView)
        progressBar.visibility = View.VISIBLE
        // When the item or its banner is null, a null URL is passed to the formatter.
        Picasso.get().load(ImageURLFormatter.bannerImageUrl(item?.banner?.imageUrl))
            .into(
                bannerView,
                object : Callback {
                    override fun onSuccess() {
                        progressBar.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                    }
                }
            )
    }

    private fun updateImageBitmap(bitmap: Bitmap) {
        bannerView.setImageBitmap(bitmap)
        progressBar.visibility = View.GONE
    }
}
