/*
 * Connects the entry screen's views to HelpCenterEntryViewModel and hands the fragment's arguments
 * on to the topic screen. onCreateView inflates the binding, sets up the toolbar, subscribes five
 * LiveData streams that toggle the loader, options and error views and fill their texts, then
 * wires the clicks. openTopic reads back the three values that getBundleArgs stored and adds the
 * chosen topic before it navigates.
 */
package com.melnolor.contactsupport.helpcenter

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melnolor.R
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.databinding.FragmentHelpCenterEntryBinding
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem

/**
 * The help centre's entry for one order item: the "before it arrives" and "after it arrives" topics, each
 * opening that topic's questions ([HelpCenterFragment]) for the same customer, order and item.
 */
class HelpCenterEntryFragment : Fragment() {

    companion object {
        /** Builds the arguments under the keys [HelpCenterFragment] reads, which the topics hand on. */
        @JvmStatic
        fun getBundleArgs(
            customer: RefactorCustomer,
            orderHistory: RefactorOrderHistory,
            orderHistoryItem: RefactorOrderHistoryItem
        ): Bundle = Bundle().apply {
            // All three values are required, because openTopic asserts each one with !!. A bundle
            // missing any of them crashes on the first topic tap.
            putParcelable(HelpCenterFragment.EXTRA_CUSTOMER, customer)
            putParcelable(HelpCenterFragment.EXTRA_ORDER_HISTORY, orderHistory)
            putParcelable(HelpCenterFragment.EXTRA_ORDER_HISTORY_ITEM, orderHistoryItem)
        }
    }

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first access must come from a single thread.
     * All the uses shown are in onCreateView and in click or observer callbacks.
     */
    private val viewModel: HelpCenterEntryViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        HelpCenterEntryViewModelResolver(this, null, FragmentSupplier(this), null, null)
    )

    /**
     * Set in onCreateView. The observers and listeners read it only after inflation.
     */
    private lateinit var binding: FragmentHelpCenterEntryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpCenterEntryBinding.inflate(inflater, container, false)
        // The back arrow pops this fragment off the navigation stack itself.
        binding.fragmentHelpCenterEntryToolbar.setContent(
            title = getString(R.string.title_contact_support),
            navigationIcon = NavigationIcons.Arrow,
            navigationTarget = NavigationSelfManaged { findNavController().popBackStack() }
        )

        // Observing with viewLifecycleOwner ties each subscription to the view, so it is dropped
        // when the view is destroyed. The casts assume the values are Boolean, String? and
        // HelpCenterEntryOptions.
        viewModel.initialLoaderVisibility.observe(viewLifecycleOwner, ObserverAdapter { LoadingVisibility(binding)(it as Boolean) })
        viewModel.contentVisibility.observe(viewLifecycleOwner, ObserverAdapter { OptionsVisibility(binding)(it as Boolean) })
        viewModel.errorStateVisibility.observe(viewLifecycleOwner, ObserverAdapter { ErrorVisibility(binding)(it as Boolean) })
        viewModel.errorStateMessage.observe(viewLifecycleOwner, ObserverAdapter { ErrorTextBinder(binding)(it as String?) })
        viewModel.supportEntryOptions.observe(viewLifecycleOwner, ObserverAdapter { ArrivalTextsBinder(binding)(it as HelpCenterEntryOptions) })

        // Retry starts the fetch again, and the view model's LiveData then decide what is shown.
        binding.fragmentHelpCenterErrorRetryButton.setOnClickListener { viewModel.fetchSupportEntryItems() }
        binding.fragmentHelpCenterEntryBeforeArrival.setOnClickListener { openTopic(HelpCenterFragment.BEFORE_ARRIVAL) }
        binding.fragmentHelpCenterEntryAfterArrival.setOnClickListener { openTopic(HelpCenterFragment.AFTER_ARRIVAL) }
        return binding.root
    }

    /** Opens the questions of one topic for this entry's customer, order and item. */
    private fun openTopic(beforeAfterArrival: String) {
        // Throws if the fragment was created without arguments.
        val args = requireArguments()
        findNavController().navigate(
            R.id.action_fragment_help_center_entry_to_fragment_help_center,
            HelpCenterFragment.getBundleArgs(
                args.parcelable(HelpCenterFragment.EXTRA_CUSTOMER)!!,
                args.parcelable(HelpCenterFragment.EXTRA_ORDER_HISTORY)!!,
                args.parcelable(HelpCenterFragment.EXTRA_ORDER_HISTORY_ITEM)!!,
                beforeAfterArrival
            )
        )
    }

    /**
     * Keeps the deprecated getParcelable call, and its suppression, in one place. T is inferred
     * from the type expected at each call.
     */
    @Suppress("DEPRECATION")
    private fun <T : Parcelable> Bundle.parcelable(key: String): T? = getParcelable(key)
}
