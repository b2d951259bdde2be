/*
 * Shows order-history items as rows with an image, a title and a seller, and reports a tapped item
 * through the onItemClick lambda passed in. onCreateViewHolder inflates the row, checks its child
 * views and builds an ItemViewBinding and an InvoiceItemViewHolder around them. onBindViewHolder
 * fills those views from the item each time a row is shown.
 */
package com.melnolor.orderhistory.cancel.reason

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import binding.ItemViewBinding
import coil.load
import com.melnolor.deals.DealsDiffCallback
import com.melnolor.orderhistory.invoice.InvoiceItemViewHolder
import com.melnolor.utils.ViewUtils
import com.norvotec.refactormodel.RefactorOrderHistoryItem

class InvoiceItemAdapter(
    private val onItemClick: (RefactorOrderHistoryItem) -> Unit
): ListAdapter<RefactorOrderHistoryItem, InvoiceItemViewHolder>(
    DealsDiffCallback(2)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131559100, parent, false)
        // Look up the required views; missingId is reported if one of them is absent
        var missingId = 2131362035
        // Lookups run in order, and missingId is set before each one, so the exception names the
        // first view not found. The first view is only checked for presence and is not kept in the
        // binding.
        if (ViewUtils.findChildViewById<ImageView>(view, 2131362035) != null) {
            missingId = 2131362459
            val ivItemImage = ViewUtils.findChildViewById<ImageView>(view, 2131362459)
            if (ivItemImage != null) {
                missingId = 2131362727
                val tvTitle = ViewUtils.findChildViewById<TextView>(view, 2131362727)
                if (tvTitle != null) {
                    missingId = 2131362823
                    val tvSoldBy = ViewUtils.findChildViewById<TextView>(view, 2131362823)
                    if (tvSoldBy != null) {
                        val binding = ItemViewBinding(view as ConstraintLayout, ivItemImage, tvTitle, tvSoldBy, 13)
                        return InvoiceItemViewHolder(binding, onItemClick)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: InvoiceItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        val name = item.name
        // A null name clears the title instead of leaving it untouched, because a reused holder
        // would otherwise keep the previous item's text.
        if (name != null) {
            (binding.tvTitle as TextView).text = name
        } else {
            (binding.tvTitle as TextView).text = ""
        }
        // A seller of X becomes the text "Sold by X". A null seller gives an empty line.
        val seller = item.seller
        (binding.tvSoldBy as TextView).text = if (seller == null) "" else "Sold by " + seller
        val imageUrl = item.imageUrl
        // A null URL still issues a load, so a reused row's image request is replaced instead of
        // keeping the previous item's picture.
        if (imageUrl != null) {
            (binding.ivItemImage as ImageView).load(imageUrl)
        } else {
            (binding.ivItemImage as ImageView).load(null as String?)
        }
        (binding.root as ConstraintLayout).setOnClickListener {
            holder.onItemClick(item)
        }
    }
}
