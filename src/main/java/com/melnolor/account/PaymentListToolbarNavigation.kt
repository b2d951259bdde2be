/*
 * Toolbar navigation action that closes the payment-list activity by finishing it.
 */
package com.melnolor.account

class PaymentListToolbarNavigation(private val owner: PaymentListActivity) : () -> Unit {
    override fun invoke() {
        owner.finish()
    }
}
