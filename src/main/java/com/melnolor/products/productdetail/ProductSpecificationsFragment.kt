/*
 * Builds the specifications list of the product detail screen from the parent
 * ProductDetailFragment's current product. For each facet collection that has a visible facet, it
 * adds a heading, then one name-and-value row per visible facet, then a padded grey keyline
 * between collections. Everything is appended in order to specificationsListView, which
 * onCreateView binds before onViewCreated fills it.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melnolor.LegacyBaseFragment
import com.melnolor.list.product.getViewThemeColor
import com.melnolor.views.KeylineView
import com.norvotec.refactormodel.RefactorFacet

internal class ProductSpecificationsFragment : LegacyBaseFragment("product_specifications") {

    /**
     * Bound in onCreateView to a freshly inflated layout, so each new view starts without rows.
     */
    lateinit var specificationsListView: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_product_detail_specifications, container, false)
        specificationsListView = view.findViewById(R.id.specificationsListView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs a ProductDetailFragment parent, else IllegalStateException.
        val cb = parentFragment as? ProductDetailFragment
            ?: throw IllegalStateException("parentFragment must be a ProductDetailFragment")

        // Only collections with at least one visible facet are shown
        val facetCollections =
            cb.currentProduct()?.facetCollections?.filter { collection ->
                collection.facets?.any { it.visual == RefactorFacet.FacetVisual.VISIBLE } ?: false
            } ?: emptyList()

        if (facetCollections.isNotEmpty()) {
            // Each collection adds its heading, then its rows, then a keyline; with three
            // collections, indexes 0 and 1 get a keyline and index 2, the last, does not.
            facetCollections.forEachIndexed { index, collection ->
                val headingTextView = requireActivity().layoutInflater.inflate(
                    R.layout.section_heading_specification,
                    specificationsListView,
                    false
                ) as TextView
                // The heading layout's root must be a TextView for the cast above; the heading is
                // inflated unattached and added only below.
                headingTextView.text = collection.name
                val facets =
                    collection.facets?.filter { it.visual == RefactorFacet.FacetVisual.VISIBLE }
                        ?: emptyList()
                // A heading is attached only when its collection has visible rows to follow it.
                if (facets.isNotEmpty()) {
                    specificationsListView.addView(headingTextView)
                }

                // Hidden facets were filtered out above, so each row shows a visible facet's name
                // and value.
                facets.forEach { facet ->
                    val view = requireActivity().layoutInflater.inflate(
                        R.layout.view_specification,
                        specificationsListView,
                        false
                    )
                    val nameEndTextView: TextView =
                        view.findViewById(R.id.specification_facet_name)
                    val valueEndTextView: TextView =
                        view.findViewById(R.id.specification_facet_value)

                    nameEndTextView.text = facet.name
                    valueEndTextView.text = facet.value

                    specificationsListView.addView(view)
                }

                // Separate collections with a keyline, except after the last one
                if (index < facetCollections.lastIndex) {
                    val context: Context = requireActivity()
                    val keyline = KeylineView(context).apply {
                        // The keyline's thickness comes from the keyline dimension and its colour
                        // from the themeCommonGrey attribute.
                        lineHeight = context.resources.getDimensionPixelSize(R.dimen.keyline)
                        val keylineColor =
                            getViewThemeColor(R.attr.themeCommonGrey)
                        setBackgroundColor(keylineColor)
                    }

                    val verticalPadding =
                        requireActivity().resources.getDimensionPixelSize(R.dimen.padding_large)
                    // Equal top and bottom padding from padding_large spaces the keyline away from
                    // the collections on either side, with no horizontal inset.
                    keyline.setPadding(0, verticalPadding, 0, verticalPadding)

                    specificationsListView.addView(keyline)
                }
            }
        }
    }
}
