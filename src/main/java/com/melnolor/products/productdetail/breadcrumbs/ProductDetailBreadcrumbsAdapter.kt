/*
 * Shows a fixed list of breadcrumbs as RecyclerView rows, and tapping a row's title opens that
 * breadcrumb's link through the navigation manager. Each row gets its own inflated binding, and
 * the same navigation manager is passed to every view holder. Binding looks up the breadcrumb by
 * position and marks only position 0 as first. Only the first row gets a start margin taken from
 * the padding dimension. The list is kept as given, so the item count follows its size.
 */
package com.melnolor.products.productdetail.breadcrumbs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.common.utils.BindingAdapters
import com.melnolor.databinding.ItemBreadcrumbBinding
import com.norvotec.refactormodel.RestBreadcrumb

class ProductDetailBreadcrumbsAdapter(
    private val breadcrumbs: List<RestBreadcrumb>,
    private val navigationManager: NavigationManager
) : RecyclerView.Adapter<ProductDetailBreadcrumbsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemBreadcrumbBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, navigationManager)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val breadcrumb = breadcrumbs[position]
        holder.bind(breadcrumb, position == 0)
    }

    override fun getItemCount(): Int = breadcrumbs.size

    class ViewHolder(
        private val binding: ItemBreadcrumbBinding,
        private val navigationManager: NavigationManager
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(breadcrumb: RestBreadcrumb, isFirstBreadcrumb: Boolean) {
            binding.breadcrumbTitle.apply {
                text = breadcrumb.title
                val padding = if (isFirstBreadcrumb) {
                    resources.getDimension(R.dimen.padding)
                } else {
                    0f
                }
                // Rows that are not first are set to a margin of 0f, so a recycled view that
                // earlier showed the first row loses that margin.
                BindingAdapters.setMarginStart(this, padding)
                // Each bind replaces the listener with one that captures this breadcrumb's url, so
                // a recycled row opens the link of the item it now shows.
                setOnClickListener { navigationManager.openLink(breadcrumb.url) }
            }
        }
    }
}
