/*
 * Handles the CVN typed on CardPaymentMethod's screen: it builds a copy of the owner's card method
 * with the CVN added, then sets the shared loading flag in the given scope and reports the result
 * of doProcessPayment.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CvnEnteredHandler(
    private val owner: CardPaymentMethod,
    private val scope: CoroutineScope,
    private val updatePaymentState: (PaymentState) -> Unit,
    private val loadingState: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val method = owner.method
        val updatedMethod = CheckoutPaymentMethodCard(method.gw, method.card, input)
        scope.launch {
            loadingState.value = true
            // A null second argument is passed here, where CitiEppPaymentMethod passes an EPP plan
            // value.
            updatePaymentState(updatedMethod.doProcessPayment(owner.context, null))
        }
    }
}
