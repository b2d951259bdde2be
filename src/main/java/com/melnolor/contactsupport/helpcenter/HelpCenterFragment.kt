/*
 * Shows the help-center question list for one order, with a toolbar and a subtitle. getBundleArgs
 * packs a customer, an order history, an order history item and an arrival string into a Bundle.
 * The viewModel delegate reads them back from the fragment arguments and hands them to the view
 * model. onCreateView sends question clicks and the back arrow to the view model. It then observes
 * three streams: the question list, the navigation events and the subtitle text. Events either pop
 * the back stack or open the question screen with the event's data.
 */
package com.melnolor.contactsupport.helpcenter

import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.melnolor.R
import com.melnolor.common.base.BaseEventFragment as BaseFragment
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.contactsupport.zendeskquestion.ZendeskQuestionFragment
import com.melnolor.databinding.FragmentHelpCenterBinding
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HelpCenterFragment : BaseFragment<HelpCenterEvent>() {

    companion object {
        /**
         * These keys are written by getBundleArgs and read by the viewModel delegate, so renaming
         * one side alone leaves the other reading null.
         */
        const val EXTRA_CUSTOMER = "_EXTRA_CUSTOMER"
        const val EXTRA_ORDER_HISTORY = "_EXTRA_ORDER_HISTORY"
        const val EXTRA_ORDER_HISTORY_ITEM = "_EXTRA_ORDER_HISTORY_ITEM"
        const val EXTRA_BEFORE_AFTER_ARRIVAL = "_EXTRA_BEFORE_AFTER_ARRIVAL"

        /**
         * These are plain string values for beforeAfterArrival; getBundleArgs accepts any string
         * and does not check for them.
         */
        const val BEFORE_ARRIVAL = "BEFORE_ARRIVAL"
        const val AFTER_ARRIVAL = "AFTER_ARRIVAL"

        /**
         * Lets Java callers invoke this without going through Companion.
         */
        @JvmStatic
        fun getBundleArgs(
            customer: RefactorCustomer,
            orderHistory: RefactorOrderHistory,
            orderHistoryItem: RefactorOrderHistoryItem,
            beforeAfterArrival: String
        ): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_CUSTOMER, customer)
                putParcelable(EXTRA_ORDER_HISTORY, orderHistory)
                putParcelable(EXTRA_ORDER_HISTORY_ITEM, orderHistoryItem)
                putString(EXTRA_BEFORE_AFTER_ARRIVAL, beforeAfterArrival)
            }
        }
    }

    private lateinit var binding: FragmentHelpCenterBinding
    private lateinit var adapter: HelpCenterRecyclerAdapter

    /**
     * Koin builds the view model lazily, on first access. The four parameters are positional, so
     * their order must match the view model's definition. A missing key or a null arguments bundle
     * passes null.
     */
    override val viewModel by viewModel<HelpCenterViewModel> {
        parametersOf(
            getParcelable<RefactorCustomer>(arguments, EXTRA_CUSTOMER),
            getParcelable<RefactorOrderHistory>(arguments, EXTRA_ORDER_HISTORY),
            getParcelable<RefactorOrderHistoryItem>(arguments, EXTRA_ORDER_HISTORY_ITEM),
            arguments?.getString(EXTRA_BEFORE_AFTER_ARRIVAL)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentHelpCenterBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Setup the question list
            adapter = HelpCenterRecyclerAdapter(viewModel::zendeskQuestionClicked)
            rvQuestions.adapter = adapter

            // Setup the toolbar
            fragmentHelpCenterToolbar.setContent(
                title = getString(R.string.title_contact_support),
                navigationIcon = NavigationIcons.Arrow,
                navigationTarget = NavigationSelfManaged {
                    // The back arrow does not pop the stack directly; the view model answers with
                    // a GoBack event, handled below.
                    viewModel.backClicked()
                }
            )

            // Setup the events sent from the viewmodel
            viewModel.questions.observe(viewLifecycleOwner) {
                // Each emitted list replaces what the adapter shows.
                adapter.submitList(it)
            }
            // The navigation events are observed on viewLifecycleOwner, so they are not handled
            // while no view exists.
            viewModel.events.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is HelpCenterEvent.GoBack -> findNavController().popBackStack()
                    is HelpCenterEvent.GoToZendeskQuestion -> {
                        // The question screen receives the same customer and order data carried in
                        // the event, plus the clicked question.
                        findNavController().navigate(
                            R.id.action_fragment_help_center_to_fragment_zendesk_question,
                            ZendeskQuestionFragment.getBundleArgs(event.customer, event.orderHistory, event.orderHistoryItem, event.question)
                        )
                    }
                }
            }

            // Forward subtitle text changes to the subtitle view
            viewModel.subtitleText.observe(viewLifecycleOwner) {
                tvSubtitle.text = it
            }

            // Setup where the recycler view divider should sit
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // All four insets are 0, so the divider spans the full row width; a left inset of 16
            // would shift its start by 16 pixels.
            decoration.setDrawable(
                InsetDrawable(
                    ResourcesCompat.getDrawable(
                        root.context.resources,
                        R.drawable.recycler_view_divider,
                        root.context.theme
                    ),
                    0,
                    0,
                    0,
                    0
                )
            )
            // The decoration is added once per inflated view, since a new binding is created each
            // time.
            rvQuestions.addItemDecoration(decoration)
        }

        return binding.root
    }
}

// Reads a parcelable argument, using the typed lookup on API 33 and above
@Suppress("DEPRECATION")
private inline fun <reified T : Parcelable> getParcelable(bundle: Bundle?, key: String): T? {
    // A fragment with no arguments yields null for every key.
    if (bundle == null) return null
    return if (Build.VERSION.SDK_INT >= 33) {
        bundle.getParcelable(key, T::class.java)
    } else {
        // The cast is checked because T is reified; a stored value of another type throws
        // ClassCastException instead of returning null.
        bundle.getParcelable<Parcelable>(key)?.let { it as T }
    }
}
