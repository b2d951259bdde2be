/*
 * Shows the add-address screen and turns toolbar and button taps into events on the view model's
 * event bus. The view model is built from the navigation arguments. The fragment watches the bus
 * and pops the back stack only when the cancel event comes back; the observer acts on no other
 * event.
 */
package com.melnolor.orderhistory.changeaddress.addaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnolor.common.base.BaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import databinding.ScreenAddAddressBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Instrumented
class OrderHistoryAddAddressFragment : BaseFragment()
{
    // The view model is built from the order and the address being replaced
    override val viewModel: AddAddressViewModel by viewModel {
        // Runs when the view model is first created; requireArguments throws IllegalStateException
        // if the fragment has no arguments bundle.
        val args = OrderHistoryAddAddressFragmentArgs.fromBundle(requireArguments())
        parametersOf(args.order, args.oldAddress)
    }
    lateinit var binding: ScreenAddAddressBinding

    

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = ScreenAddAddressBinding.inflate(inflater)
                
        binding.toolbar.setNavigationOnClickListener{
            viewModel.sendEvent(AddAddressCancelled.instance)
        }

        
        // Observing with viewLifecycleOwner scopes the observer to this view's lifetime, so a
        // recreated view registers a fresh observer.
        viewModel.eventBus.observe(viewLifecycleOwner) { step ->
            if (step == AddAddressCancelled.instance) {
                parentFragmentManager.popBackStack()
            }
        }
        

        binding.button.setOnClickListener{
            viewModel.sendEvent(AddAddressSaved.instance)
        }
        
        return binding.root
    }

    

    
}
