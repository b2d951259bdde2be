/*
 * Fills a vertical list with one inflated row per product feature, each showing a title, a
 * description and an icon loaded by Picasso. The product is looked up from the host again on every
 * read of the product property. Rows are built in onViewCreated, after onCreateView has inflated
 * the layout and bound featuresListView.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melnolor.LegacyBaseFragment
import com.norvotec.refactormodel.RefactorProduct
import com.squareup.picasso.Picasso

/**
 * Lists the product's features one row each. Needs a parent fragment or activity that implements
 * ProductDetailCallbacks and is a ProductDetailFragment.
 */
internal class ProductFeaturesFragment : LegacyBaseFragment("product_features") {

    val product: RefactorProduct?
        get() {
            // The parent fragment is checked first, then the activity; if neither implements the
            // callbacks, reading product throws IllegalArgumentException.
            val cb = parentFragment as? ProductDetailCallbacks
                ?: activity as? ProductDetailCallbacks
                ?: throw IllegalArgumentException("parentFragment or enclosing activity must implement Callbacks")
            return (cb as ProductDetailFragment).currentProduct()
        }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var featuresListView: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_product_detail_features, container, false)
        featuresListView = view.findViewById(R.id.featuresListView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null product, null features or an empty list leave the list unchanged; otherwise rows
        // follow the order of the features.
        if (!product?.features.isNullOrEmpty()) {
            product?.features!!.forEach { feature ->
                val view = layoutInflater.inflate(
                    R.layout.view_product_feature,
                    featuresListView,
                    false
                )
                val headingTextView: TextView =
                    view.findViewById(R.id.featuresHeadingTextView)
                val iconImageView: ImageView =
                    view.findViewById(R.id.featureIconImageView)
                val descriptionTextView: TextView =
                    view.findViewById(R.id.featuresDescriptionTextView)
                headingTextView.text = feature.title
                descriptionTextView.text = feature.description
                // Icons without an absolute URL are served from the asset host
                val iconUrl = when {
                    // Any value starting with http, which includes https, is used as it is; any
                    // other value, such as icons/a.png, is appended after the asset host's slash.
                    feature.iconUrl != null && feature.iconUrl!!.startsWith("http") -> {
                        feature.iconUrl
                    }
                    else -> "https://assets.store.example/${feature.iconUrl}"
                }
                // Loads asynchronously, resizes to the icon size dimension in both directions, and
                // fits the image inside that square without cropping.
                Picasso.get().load(iconUrl)
                    .resizeDimen(
                        R.dimen.product_feature_icon_size,
                        R.dimen.product_feature_icon_size
                    ).centerInside().into(iconImageView)
                featuresListView.addView(view)
            }
        }
    }
}
