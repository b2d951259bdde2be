/*
 * Shows stock-level rows, each with a location name and a stock status in a per-item colour.
 * onCreateViewHolder inflates a row and checks both required TextViews before it binds them. If
 * one is missing, it throws and names the first missing view. onBindViewHolder fills the two texts
 * and the status colour from the item at that position.
 */
package com.melnolor.products.productdetail.shippingdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.R
import com.melnolor.utils.ViewUtils
import com.melnolor.databinding.StockLevelItemLayoutBinding

class StockLevelItemAdapter(diffCallback: DiffUtil.ItemCallback<StockLevelItemViewState>) :
    ListAdapter<StockLevelItemViewState, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stock_level_item_layout, parent, false)
        // id of the first required view that could not be found
        var missingId = R.id.shipping_details_item_location_textview
        // missingId moves on to the stock view only after the location view is found. So if the
        // location view exists and the stock view does not, the exception names the stock view.
        val nameView = ViewUtils.findChildViewById<TextView>(view, R.id.shipping_details_item_location_textview)
        if (nameView != null) {
            missingId = R.id.shipping_details_item_stock_textview
            val statusView = ViewUtils.findChildViewById<TextView>(view, R.id.shipping_details_item_stock_textview)
            if (statusView != null) {
                return ShippingDetailViewHolder(
                    StockLevelItemLayoutBinding.bind(view as LinearLayout)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only creates ShippingDetailViewHolder,
        // so this cast holds.
        val binding = (holder as ShippingDetailViewHolder).binding
        val item = getItem(position)!!
        binding.shippingDetailsItemLocationTextview.text = item.name
        // A null status leaves the text view empty.
        binding.shippingDetailsItemStockTextview.text = item.status
        // statusTextColor is a colour resource id, resolved against the row's context.
        binding.shippingDetailsItemStockTextview.setTextColor(ContextCompat.getColor(binding.root.context, item.statusTextColor))
    }
}
