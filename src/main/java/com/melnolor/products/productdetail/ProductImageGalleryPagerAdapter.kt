/*
 * Pages a list of product image URLs into a ViewPager. Each page is a ProgressTouchView wrapper
 * holding an inflated image view and progress bar, and the wrapper itself is the key returned to
 * the pager. A null URL list gives zero pages.
 */
package com.melnolor.products.productdetail

import android.content.Context
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melnolor.R
import com.norvotec.ImageURLFormatter

class ProductImageGalleryPagerAdapter(
    private val context: Context,
    private val productImageUrls: ArrayList<String>?
) : PagerAdapter() {

    override fun getCount(): Int {
        // A null list counts as empty, so the pager never asks for a position and the null-safe
        // lookup below is never reached.
        return productImageUrls?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Matches by identity because instantiateItem returns the page view itself as its key.
        return view === obj
    }

    @Deprecated("Deprecated in Java")
    override fun instantiateItem(collection: View, position: Int): Any {
        val view: ProgressTouchView = ProgressTouchView(context)
        // The page's layout goes into the wrapper before its image view and progress bar are looked up.
        View.inflate(context, R.layout.progress_touch_image, view)
        // Assigning these fields before setImageUrl is what lets the wrapper show progress and the
        // loaded image.
        view.imageView = view.findViewById(R.id.touch_image_view)
        view.progressBar = view.findViewById(R.id.touch_image_progress)
        (collection as ViewPager).addView(view, 0)
        view.setImageUrl(ImageURLFormatter.qualifiedImageUrl(productImageUrls?.get(position)));
        return view
    }

    @Deprecated("Deprecated in Java")
    override fun destroyItem(collection: View, position: Int, view: Any) {
        (collection as ViewPager).removeView(view as View)
    }

}
