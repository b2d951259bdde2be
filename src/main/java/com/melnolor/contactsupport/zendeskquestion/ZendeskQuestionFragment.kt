/*
 * Shows one support question with its suggested answers, reading a customer, order history, order
 * item and question from the fragment arguments and handing them to the view model as Koin
 * parameters. onCreateView builds the answer list, toolbar, subtitle and submit button, and each
 * one forwards clicks to the view model. The view model replies with events that are observed
 * here. These events open a URL in a browser, move to the ticket submission screen with the same
 * four objects, or pop the back stack. getBundleArgs writes the arguments under the same keys the
 * view model factory reads.
 */
package com.melnolor.contactsupport.zendeskquestion

import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.common.base.BaseEventFragment as BaseFragment
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.contactsupport.ZendeskAnswer.ZendeskQuestionRecyclerAdapter
import com.melnolor.contactsupport.submitticket.SubmitTicketFragment
import com.melnolor.databinding.FragmentZendeskQuestionBinding
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskQuestion
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ZendeskQuestionFragment : BaseFragment<ZendeskQuestionEvent>() {
    private lateinit var binding: FragmentZendeskQuestionBinding
    private lateinit var adapter: ZendeskQuestionRecyclerAdapter
    /**
     * This lambda runs the first time viewModel is accessed, which happens in onCreateView, so the
     * arguments must already be set by then. Each of the four values is null if arguments is null
     * or its key is missing. On API 33 and above the typed getParcelable overload is used, and
     * older versions use the untyped one.
     */
    override val viewModel: ZendeskQuestionViewModel by viewModel {
        val customer = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(
                    EXTRA_CUSTOMER,
                    RefactorCustomer::class.java
                )
            else
                it.getParcelable<RefactorCustomer>(
                    EXTRA_CUSTOMER,
                )
        }
        val orderHistory = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(
                    EXTRA_ORDER_HISTORY,
                    RefactorOrderHistory::class.java
                )
            else
                it.getParcelable<RefactorOrderHistory>(
                    EXTRA_ORDER_HISTORY,
                )
        }
        val orderHistoryItem = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(
                    EXTRA_ORDER_HISTORY_ITEM,
                    RefactorOrderHistoryItem::class.java
                )
            else
                it.getParcelable<RefactorOrderHistoryItem>(
                    EXTRA_ORDER_HISTORY_ITEM,
                )
        }

        val question = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(
                    EXTRA_QUESTION,
                    RefactorZendeskQuestion::class.java
                )
            else
                it.getParcelable<RefactorZendeskQuestion>(
                    EXTRA_QUESTION,
                )
        }
        // The order here must match the view model's constructor: customer, order history, order
        // item, question.
        parametersOf(customer, orderHistory, orderHistoryItem, question)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZendeskQuestionBinding.inflate(inflater, container, false)
        adapter =
            ZendeskQuestionRecyclerAdapter {
                // Each tapped answer goes to the view model, which replies with a GoToUrl event
                // for that answer's url.
                viewModel.answerClicked(it)
            }
        binding.rvAnswers.adapter = adapter
        // The list is filled once from the question that was passed in, and nothing in this file
        // submits a new list afterwards.
        adapter.submitList(viewModel.question.suggestedAnswers)

        binding.fragmentZendeskQuestionToolbar
            .setContent(
                title = getString(com.melnolor.R.string.title_contact_support),
                navigationIcon = NavigationIcons.Arrow,
                navigationTarget = NavigationSelfManaged {
                    viewModel.backClicked()
                }
            )
        // Observing with viewLifecycleOwner ties the subscription to this view, so it ends when
        // the view is destroyed and a new one starts on the next onCreateView.
        viewModel.events.observe(viewLifecycleOwner){
            when (it) {
                is ZendeskQuestionEvent.GoToUrl -> {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                    // Opens the answer's URL in whatever app handles ACTION_VIEW for that URI.
                    startActivity(browserIntent)
                }
                is ZendeskQuestionEvent.GoToSubmitTicket -> {
                    // Passes the four objects carried by the event on to the next screen, packed
                    // with SubmitTicketFragment's own bundle helper.
                    findNavController()
                        .navigate(
                            com.melnolor.R.id.action_fragment_zendesk_question_to_fragment_submit_ticket,
                            SubmitTicketFragment.getBundleArgs(it.customer, it.orderHistory, it.orderHistoryItem, it.question)
                        )
                }
                is ZendeskQuestionEvent.GoBack -> {
                    findNavController().popBackStack()
                }
            }
        }

        binding.rvAnswers.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            ).apply {
                // The divider is inset by the padding dimension on the left and right only, so
                // with a padding of 16px the line stops 16px short of each side edge.
                val paddingPx =
                    resources.getDimensionPixelSize(com.melnolor.R.dimen.padding)
                setDrawable(
                    InsetDrawable(
                        resources.getDrawable(
                            com.melnolor.R.drawable.recycler_view_divider
                        ),
                        paddingPx, 0, paddingPx, 0
                    )
                )
            }
        )
        binding.tvSubtitle.text = viewModel.question.title
        binding.btnSubmitQuestion.setOnClickListener {
            viewModel.submitQuestionClicked()
        }
        return binding.root
    }

    companion object {
        /**
         * These keys are shared by getBundleArgs and the viewModel factory above, so both always
         * read and write the same names.
         */
        private const val EXTRA_CUSTOMER = "_EXTRA_CUSTOMER"
        private const val EXTRA_ORDER_HISTORY = "_EXTRA_ORDER_HISTORY"
        private const val EXTRA_ORDER_HISTORY_ITEM = "_EXTRA_ORDER_HISTORY_ITEM"
        private const val EXTRA_QUESTION = "_EXTRA_QUESTION"

        @JvmStatic
        fun getBundleArgs(
            customer: RefactorCustomer,
            orderHistory: RefactorOrderHistory,
            orderHistoryItem: RefactorOrderHistoryItem,
            question: RefactorZendeskQuestion
        ): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_CUSTOMER, customer)
                putParcelable(EXTRA_ORDER_HISTORY, orderHistory)
                putParcelable(EXTRA_ORDER_HISTORY_ITEM, orderHistoryItem)
                putParcelable(EXTRA_QUESTION, question)
            }
        }

        fun newInstance() = ZendeskQuestionFragment()
    }
}
