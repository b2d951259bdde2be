/*
 * Turns a chosen tenure into a payment attempt. Each call launches a coroutine that either moves
 * to CVC entry or processes the Citi EPP payment and reports its state.
 */
package com.melnolor.expresscheckout.model

import androidx.compose.runtime.MutableState
import com.norvotec.refactormodel.RestCreditCardStored
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//region
private class CheckoutClickHandler(
    private val scope: CoroutineScope,
    private val citiEpp: CitiEppPaymentMethod,
    private val updatePaymentState: (PaymentState) -> Unit,
    private val loading: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(tenure: Int) {
        scope.launch {
            // Tenure 0 becomes "upfront"; any other value, such as 6, becomes "6".
            val label = when (tenure) {
                0 -> "upfront"
                else -> "$tenure"
            }

            val method = citiEpp.method
            if (method.capturedCvn == null) {
                val stored = method.card as? RestCreditCardStored
                // CVC entry is chosen only when no CVN is captured yet and the card is a stored
                // card flagged to capture CVC. It returns before loading is set.
                if (stored?.captureCvc == true) {
                    // Enter CVC
                    updatePaymentState(CardPaymentMethod(citiEpp.context, method, label))
                    return@launch
                }
            }

            // The loading flag is set before the suspending call, and this handler never clears
            // it.
            loading.value = true
            val result = citiEpp.method.doProcessPayment(
                citiEpp.context, label
            )
            updatePaymentState(result)
        }
    }
}
//endregion
