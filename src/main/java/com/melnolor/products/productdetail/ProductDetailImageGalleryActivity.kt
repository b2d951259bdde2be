/*
 * Shows a product's images in a full-screen pager, with a row of tappable thumbnails below it;
 * both are built from URLs passed in a parcelable Arguments extra. Arguments is parsed once, on
 * first use, so onCreate, the analytics callbacks and page handling all share the same value.
 * Tapping a thumbnail moves the pager, and a page change moves the thumbnail highlight, so
 * selectedThumb follows the current page either way. Each page change also logs an analytics event
 * and sets the activity result to that page's index.
 */
package com.melnolor.products.productdetail

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.viewpager.widget.ViewPager
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.analytics.AnalyticEventRepository
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.newrelic.agent.android.background.ApplicationStateMonitor
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class ProductDetailImageGalleryActivity : AppCompatActivity(),
        View.OnClickListener, ViewPager.OnPageChangeListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * With no extras, or no "EXTRA_ARGUMENTS" parcelable, this falls back to an empty URL list
     * with null sku and title, and onCreate then builds no gallery.
     */
    private val argumentsLazy: Lazy<Arguments> = lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, "EXTRA_ARGUMENTS", Arguments::class.java) }
            ?: Arguments(emptyList(), null, null)
    }

    private val arguments: Arguments by argumentsLazy

    // Reports the screen view with the product id and title
    private val analyticsObserver = AnalyticScreenViewObserver(
        "Product Details - View Photo",
        { mapOf("id" to arguments.sku, "title" to arguments.title) },
        this,
        inject<AnalyticEventRepository>()
    )

    private val analytics: GoogleAnalyticsTracker by inject()

    private lateinit var imagePager: ViewPager
    private lateinit var containerImages: LinearLayout

    /**
     * The highlighted thumbnail; its num is its index in containerImages, which matches the
     * pager's page index.
     */
    private var selectedThumb: ImageThumbPreview? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_gallery_activity)


        val llView: LinearLayout = findViewById(R.id.activity_image_gallery_layout)
        containerImages = findViewById(R.id.llContainerPreview_IGF)

        imagePager = findViewById(R.id.activity_image_gallery_image_pager)

        findViewById<View>(R.id.fragment_image_gallery_close).setOnClickListener { finish(); }


        // setPadding takes pixels, so landscape gets wide side margins only, while portrait gets a
        // small margin on every side.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imagePager.setPadding(124, 0, 124, 0)
        } else {
            imagePager.setPadding(8, 8, 8, 8)
        }

        if (arguments.imageUrls.isNotEmpty()) {
            // Clearing first keeps child indexes equal to page indexes, which getChildAt(position)
            // in onPageSelected relies on.
            containerImages.removeAllViews()
            repeat(arguments.imageUrls.size) { counter ->
                val item = ImageThumbPreview(this)
                item.num = -1
                val view = View.inflate(
                    this,
                    R.layout.item_preview_images_down, item
                )

                item.image = view.findViewById(R.id.ivIconThumbPreview_IPID)
                item.image.scaleType = ImageView.ScaleType.CENTER_CROP

                item.num = counter
                item.setOnClickListener(this)
                item.setSelection(false)
                item.setIconInImage(arguments.imageUrls[counter])

                // Only the first thumbnail is recorded, so re-marking it on each pass leaves index
                // 0 highlighted when the loop ends.
                if (selectedThumb == null) {
                    selectedThumb = item
                }

                selectedThumb!!.setSelection(true)
                containerImages.addView(item)
            }

            imagePager.adapter = ProductImageGalleryPagerAdapter(
                this,
                ArrayList(arguments.imageUrls)
            )
            imagePager.addOnPageChangeListener(this)

            // The default of -1 keeps page 0, while a value of 2 opens on the third image. The
            // listener is already attached, so this page change also moves the highlight.
            if (arguments.selectedPosition >= 0) {
                imagePager.currentItem = arguments.selectedPosition
            }
        }
    }

    override fun onClick(v: View) {
        if (selectedThumb != null) {
            selectedThumb!!.setSelection(false)
        }

        // The cast holds because only ImageThumbPreview items register this activity as their
        // click listener.
        selectedThumb = (v as ImageThumbPreview)
        selectedThumb!!.setSelection(true)

        // Changing the page also runs onPageSelected, which sets the highlight again by index.
        imagePager.currentItem = selectedThumb!!.num
    }

    override fun onStart() {
        super.onStart()
        // Start and stop are reported to the New Relic state monitor in matching pairs.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // For sku "A1", title "Chair" and position 2, the label is "A1 - Chair - Photo #2"; null
        // values become empty strings.
        val label = "${arguments.sku.orEmpty()} - ${arguments.title.orEmpty()} - Photo #${position}"
        analytics.trackEvent(
            "Product Details",
            "View Photo",
            label,
            1
        )
        if (selectedThumb != null) {
            selectedThumb!!.setSelection(false)
        }

        // This assumes the thumbnails and the pages have the same count and order.
        selectedThumb = containerImages.getChildAt(position) as ImageThumbPreview

        selectedThumb!!.setSelection(true)

        // The caller reads the last viewed page index under this key.
        setResult(Activity.RESULT_OK, Intent().putExtra("RESULT_EXTRA_SELECTED_IMAGE_POSITION", imagePager.currentItem))
    }

    /**
     * Holds the gallery inputs; a selectedPosition of -1 means no starting page was requested.
     */
    @Parcelize
    data class Arguments(
        val imageUrls: List<String>,
        val sku: String?,
        val title: String?,
        val selectedPosition : Int = -1
    ) : Parcelable
}
