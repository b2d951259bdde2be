/*
 * Binds paged wishlist products into the rows of a RecyclerView. PagingDataAdapter supplies each
 * product by position. onCreateViewHolder inflates a row and hands it the shared view model.
 * onBindViewHolder fills the row and sends row taps to the product page. WishlistComparator lets
 * paging diff successive pages, first by product id and then by full equality.
 */
package com.melnolor.products.wishlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.fullstory.FS
import com.melnolor.common.errors.Errors
import com.melnolor.databinding.WishListItemViewBinding
import com.norvotec.refactormodel.RefactorProduct

class WishlistAdapter(private val viewModel: WishlistViewModel, diffCallback: DiffUtil.ItemCallback<RefactorProduct>) : PagingDataAdapter<RefactorProduct, WishlistItemViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: WishlistItemViewHolder, position: Int) {
        FS.unmask(holder.itemView)
        val product = getItem(position)
        // Placeholders are off in the pager, so a null item is reported as an error and the row is
        // left unbound instead of crashing.
        if (product == null) {
            Errors._recordError(
                IllegalStateException("Adapter item is NULL despite placeholders being disabled")
            )
            return
        }
        holder.bind(product)
        // The listener is reset on every bind, so a recycled row opens the product it now shows
        // and not an earlier one.
        holder.itemView.setOnClickListener { viewModel.goToProductPage(product) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistItemViewHolder {
        val binding = WishListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WishlistItemViewHolder(binding, viewModel)
    }

    object WishlistComparator : DiffUtil.ItemCallback<RefactorProduct>() {
        override fun areItemsTheSame(oldItem: RefactorProduct, newItem: RefactorProduct): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RefactorProduct, newItem: RefactorProduct): Boolean {
            // Contents count as equal only when the products are equal, so a changed title or
            // price under the same id rebinds the row.
            return oldItem == newItem
        }
    }
}
