/*
 * Shows a cancellation-success screen where the toolbar's back arrow and the continue button both
 * pop the parent fragment manager's back stack. Views are looked up in onCreateView and kept in
 * lateinit fields, so the listeners set in onViewCreated depend on that call order.
 */
package com.melnolor.orderhistory.cancel.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.melnolor.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OrderHistoryCancelSuccessFragment : Fragment()
{

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var continueBtn: View
    lateinit var toolbar: Toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        val view = inflater.inflate(R.layout.fragment_order_history_cancel_success, container, false)

        continueBtn = view.findViewById(R.id.continue_btn)
        toolbar = view.findViewById(R.id.vw_toolbar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener{

            parentFragmentManager.popBackStack()
        }

        continueBtn.setOnClickListener{

            parentFragmentManager.popBackStack()
        }
    }
}
