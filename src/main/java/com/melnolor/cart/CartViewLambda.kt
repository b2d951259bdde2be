/*
 * Bundles four separate deferred actions, chosen by kind: a customer flow that fetches when
 * collection starts, a toggle for an expansion flag, a forwarded subtract click, and Koin
 * parameters for the postcode dialog.
 */
package com.melnolor.cart

import androidx.compose.runtime.MutableState
import com.norvotec.refactormodel.RefactorCustomer
import customer.CustomerSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import org.koin.core.parameter.parametersOf

internal class CartViewLambda(private val target: Any, private val kind: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val customerManager = target as CustomerSource
                val customerUpdates =
                    customerManager.customer as Flow<RefactorCustomer?>
                // fetchCustomerAsync runs each time collection starts, before any customer update is
                // delivered.
                return customerUpdates.onStart { customerManager.fetchCustomerAsync() }
            }
            1 -> {
                // Flips the stored Boolean, so each call switches between expanded and collapsed.
                val isExpanded = target as MutableState<Boolean>
                val value = isExpanded.value
                isExpanded.value = !value
                return Unit
            }
            2 -> {
                val product = target as CartProductItemState
                product.onSubtractClick.invoke()
                return Unit
            }
            else -> {
                val it = target as EnterPostcodeDialogFragment
                // The parameters are postcode then title, in that order. Missing arguments give
                // null for both.
                return parametersOf(it.arguments?.getString("postcode"), it.arguments?.getString("title"))
            }
        }
    }
}
