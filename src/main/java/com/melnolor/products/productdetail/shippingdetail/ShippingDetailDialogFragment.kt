/*
 * Shows a Material alert dialog that lists delivery zones with their stock levels. The view model
 * is built from the parcelable zone list in the fragment arguments. onCreateDialog inflates the
 * layout, checks that the list view exists, binds it, and passes the zones to a
 * StockLevelItemAdapter. A lifecycle observer added at construction reports the screen view as
 * "shipping_details_dialog".
 */
package com.melnolor.products.productdetail.shippingdetail

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melnolor.R
import com.melnolor.analytics.ui.AnalyticScreenViewObserver
import com.melnolor.deals.DealsDiffCallback
import com.melnolor.utils.ViewUtils
import com.norvotec.refactormodel.RestDeliveryZone
import com.melnolor.databinding.DialogShippingDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ShippingDetailDialogFragment : DialogFragment() {

    /**
     * The view model is built from the zones in the fragment arguments ("product"), so opening the
     * dialog without arguments throws.
     */
    private val viewModel: ShippingDetailViewModel by viewModel { parametersOf(requireArguments().getParcelableArrayList<RestDeliveryZone>("product")) }

    /**
     * Added during construction so the observer sees every lifecycle event from creation onward.
     */
    init {
        this.lifecycle.addObserver(AnalyticScreenViewObserver("shipping_details_dialog", this))
    }

    private lateinit var binding: DialogShippingDetailsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the dialog's container does not exist yet.
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_shipping_details, null, false)
        // Checked before bind so that a missing view fails with its resource name.
        val recyclerView = ViewUtils.findChildViewById<RecyclerView>(view, R.id.shipping_details_stock_level_recyclerview)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.shipping_details_stock_level_recyclerview)
            )
        // The root of dialog_shipping_details must be a LinearLayout, or this cast throws.
        binding = DialogShippingDetailsBinding.bind(view as LinearLayout)

        // Only the title is set here. The chained calls add the view and a Close button that just
        // dismisses.
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.delivery_to_title)
        val dialog = builder
            .setView(binding.root)
            .setNegativeButton(R.string.close) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()

        val adapter = StockLevelItemAdapter(DealsDiffCallback(6) as DiffUtil.ItemCallback<StockLevelItemViewState>)
        // ListAdapter compares the submitted list with the previous one using the given callback.
        adapter.submitList(viewModel.deliveryZones as List<StockLevelItemViewState>)

        binding.shippingDetailsStockLevelRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.shippingDetailsStockLevelRecyclerview.adapter = adapter

        return dialog
    }
}
