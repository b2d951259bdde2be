/*
 * Routes an order to one of three task objects, chosen by an index fixed at construction: 0 goes
 * to SubmitCvnTask, 1 to CheckoutClickedTask and 2 to CardStartPaymentTask.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactormodel.RefactorOrder

class OrderLambdaDispatcher(private val index: Int) : Function1<RefactorOrder, Unit> {
    override fun invoke(order: RefactorOrder) {
        // Any other index ignores the order
        when (index) {
            0 -> SubmitCvnTask.acceptOrder(order)
            1 -> CheckoutClickedTask.acceptOrder(order)
            2 -> CardStartPaymentTask.acceptOrder(order)
        }
    }
}
