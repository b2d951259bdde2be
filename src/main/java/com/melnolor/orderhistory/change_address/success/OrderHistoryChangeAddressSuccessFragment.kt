/*
 * Shows a confirmation screen after an address change, with a toolbar and a continue button that
 * both close it by popping the activity's fragment back stack. The view is inflated and both views
 * are looked up in onCreateView, then the listeners are attached in onViewCreated, so that order
 * must hold. New Relic tracing brackets the view creation.
 */
package com.melnolor.orderhistory.change_address.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.melnolor.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class OrderHistoryChangeAddressSuccessFragment : Fragment(), TraceFieldInterface {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The enter and exit calls bracket the inflation and view lookups, so New Relic records
        // them as one traced method under this name.
        TraceMachine.enterMethod(null, "OrderHistoryChangeAddressSuccessFragment#onCreateView", null)
        val view = inflater.inflate(R.layout.fragment_order_history_change_address_success, container, false)
        // Both lateinit fields must be set here, because onViewCreated reads them and an unset
        // lateinit throws UninitializedPropertyAccessException.
        continueBtn = view.findViewById(R.id.continue_btn)
        toolbar = view.findViewById(R.id.vw_toolbar)

        TraceMachine.exitMethod()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and continue both pop this screen, which replaced the flow, back to the order list.
        toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        continueBtn.setOnClickListener{
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    // Methods are traced without a per-instance trace, so nothing is kept here.
    override fun _nr_setTrace(trace: Trace?) {
    }

    private lateinit var toolbar: Toolbar
    private lateinit var continueBtn: View

}
