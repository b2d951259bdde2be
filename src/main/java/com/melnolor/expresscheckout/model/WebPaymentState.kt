package com.melnolor.expresscheckout.model

import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.ui.expresscheckout.WebPaymentFragment
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.BnplSpecification
import com.norvotec.refactormodel.RefactorOrder

internal class WebPaymentState(
    private val bnpl: BnplSpecification,
    private val url: String
) : PaymentState.ContinueInFragment<Pair<PaymentStatus, RefactorOrder?>> {

    override fun createFragment(): PaymentStateFragment<Pair<PaymentStatus, RefactorOrder?>> = WebPaymentFragment.newInstance(
        bnpl = bnpl,
        url = url
    )

    /**
     * Only Failure and Redirect carry the order returned by the web flow. Every other state passes
     * through unchanged, so any order in the result is dropped for them. No result counts as a
     * cancel.
     */
    override suspend fun onFragmentResult(
        fragment: PaymentStateFragment<*>,
        result: Pair<PaymentStatus, RefactorOrder?>?
    ): PaymentState = if (result == null) PaymentState.Cancelled() else result.first.toPaymentState().let {
        when (it) {
            is PaymentState.Failure -> it.copy(updatedOrder = result.second)
            is PaymentState.Redirect -> it.copy(updatedOrder = result.second)
            else -> it
        }
    }

}
