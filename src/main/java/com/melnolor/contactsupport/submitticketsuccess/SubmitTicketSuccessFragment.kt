/*
 * Shows the confirmation after a support ticket is submitted. Its view model is built from the
 * ticket id and customer read out of the arguments bundle. The toolbar's back arrow calls the view
 * model, which posts GoBack; the fragment observes that event and pops the navigation back stack.
 * Callers should build the arguments with getBundleArgs so that the keys match what the view model
 * factory reads.
 */
package com.melnolor.contactsupport.submitticketsuccess

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.melnolor.R
import com.melnolor.common.base.BaseEventFragment as BaseFragment
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.databinding.FragmentSubmitTicketSuccessBinding
import com.melnolor.views.NavigationSelfManaged
import com.norvotec.refactormodel.RefactorCustomer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubmitTicketSuccessFragment : BaseFragment<SubmitTicketSuccessEvent>() {

    override val viewModel: SubmitTicketSuccessViewModel by viewModel {
        val ticketId = arguments?.getString(EXTRA_TICKET_ID)
        val customer =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(EXTRA_CUSTOMER, RefactorCustomer::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<android.os.Parcelable>(EXTRA_CUSTOMER) as RefactorCustomer?
            }
        // Order matches the view model constructor's ticketId, then customer.
        parametersOf(ticketId, customer)
    }

    private lateinit var binding: FragmentSubmitTicketSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubmitTicketSuccessBinding.inflate(inflater, container, false)

        binding.fragmentSubmitTicketSuccessToolbar.setContent(
            title = getString(R.string.title_contact_support),
            navigationIcon = NavigationIcons.Arrow,
            navigationTarget = NavigationSelfManaged {
                viewModel.backClicked()
            }
        )

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a
        // recreated view registers afresh.
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is SubmitTicketSuccessEvent.GoBack -> {
                    findNavController().popBackStack()
                }
            }
        })
        binding.tvSuccessText.text = viewModel.supportSuccessText
        return binding.root
    }

    companion object {
        private const val EXTRA_TICKET_ID = "_EXTRA_TICKET_ID"
        private const val EXTRA_CUSTOMER = "_EXTRA_CUSTOMER"

        @JvmStatic
        fun getBundleArgs(ticketId: String, customer: RefactorCustomer): Bundle = Bundle().apply {
            putString(EXTRA_TICKET_ID, ticketId)
            putParcelable(EXTRA_CUSTOMER, customer)
        }

        fun newInstance() = SubmitTicketSuccessFragment()
    }
}
