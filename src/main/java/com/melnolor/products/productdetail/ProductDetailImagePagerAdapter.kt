/*
 * Feeds a ViewPager with one zoomable image page for each product image URL. Each page is created
 * in instantiateItem and removed in destroyItem. The returned view is itself the page key, and
 * isViewFromObject matches it by identity.
 */
package com.melnolor.products.productdetail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ablanco.zoomy.Zoomy
import com.melnolor.views.ProgressImageView
import com.norvotec.ImageURLFormatter
import com.norvotec.refactormodel.RefactorProduct

class ProductDetailImagePagerAdapter(
  private val activity: Activity,
  private val product: RefactorProduct?,
  private val clickListener: View.OnClickListener?
) : PagerAdapter() {
  /**
   * A null product gives zero pages, so the pager shows nothing.
   */
  override fun getCount() = product?.allImageUrls()?.size ?: 0

  @Deprecated("Deprecated in Java")
  override fun instantiateItem(collection: View, position: Int): Any {
    val progressImageView = ProgressImageView(activity)
    progressImageView.scaleType = ImageView.ScaleType.CENTER_CROP
    (collection as ViewPager).addView(progressImageView, 0)
    // The URL at this position passes through ImageURLFormatter before it is loaded.
    progressImageView.setImageUrl(product?.allImageUrls()?.get(position).let {
      ImageURLFormatter.qualifiedImageUrl(it)
    })

    Zoomy.Builder(activity)
        .target(progressImageView)
        .enableImmersiveMode(false)
        .tapListener {
          // Taps on the zoomable image go to the optional click listener, with the page view as
          // the source.
          clickListener?.onClick(progressImageView)
        }
        .register()

    return progressImageView
  }

  @Deprecated("Deprecated in Java")
  override fun destroyItem(collection: View, position: Int, view: Any) {
    (collection as ViewPager).removeView(view as View)
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return view === `object`
  }
}
