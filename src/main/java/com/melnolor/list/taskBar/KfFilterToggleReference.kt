/*
 * Bound reference to ProductListViewModel.onKfFilterCheckedChanged. It compares the requested
 * state with whether the loaded response already has the filter applied, and only when they differ
 * logs a quick-filter analytics event and emits KfFilterToggled.
 */
package com.melnolor.list.taskBar

import com.melnolor.list.KfFilterToggled
import com.melnolor.list.ProductListData
import com.melnolor.list.ProductListViewModel
import com.melnolor.loading.LoadingState
import kotlin.jvm.internal.FunctionReferenceImpl
import tracking.trackQuickFilter

internal class KfFilterToggleReference(boundReceiver: Any?) :
    FunctionReferenceImpl(
        1, boundReceiver, ProductListViewModel::class.java, "onKfFilterCheckedChanged",
        "onKfFilterCheckedChanged(Z)V", 0
    ),
    (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        val viewModel = receiver as ProductListViewModel
        val productListState = viewModel.productListState
        // With no loaded data or no response, the filter counts as unchecked, so a request of true
        // emits an event and a request of false does nothing.
        val data = (productListState.value as LoadingState<*>).data as ProductListData?
        var wasChecked = false
        if (data != null) {
            val response = data.response
            if (response != null && ProductListViewModel.isKfFilterApplied(response)) {
                wasChecked = true
            }
        }
        // Only a real change of the filter is tracked and emitted.
        if (isChecked != wasChecked) {
            val action = if (isChecked) "add" else "remove"
            val value = isChecked.toString()
            // The tracked value is the new state as text, e.g. "true" together with the action
            // "add".
            trackQuickFilter(viewModel.analytics, action, "app_quick_filter", "melnolor_first", value)
            viewModel.uiEvents.tryEmit(KfFilterToggled(isChecked))
        }
    }
}
