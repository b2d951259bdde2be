/*
 * Wires the view model's loading, pending and hasData data to shared observers once the fragment's
 * view exists.
 */
package com.melnolor.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.viewmodel.ErrorDialogObserver
import app.viewmodel.EventViewModel
import viewmodel.LoadingObserver

abstract class BaseFragment : Fragment() {
    abstract fun getViewModel(): EventViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner removes these observers when the view is destroyed, not the fragment.
        val lifecycleOwner = viewLifecycleOwner
        getViewModel().loading.observe(lifecycleOwner, LoadingObserver())
        getViewModel().pending.observe(lifecycleOwner, ErrorDialogObserver(this, 0))
        getViewModel().hasData.observe(lifecycleOwner, ErrorDialogObserver(this, 1))
    }
}
