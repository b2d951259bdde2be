/*
 * Click action that passes the customer captured at construction, which may be null, on to
 * navigateToEditCustomer.
 */
package com.melnolor.account

import com.melnolor.NavigationManager
import com.norvotec.refactormodel.RefactorCustomer

internal class NavigateToEditCustomerAction(
    private val navigationManager: NavigationManager, private val customer: RefactorCustomer?,
) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToEditCustomer(customer)
    }
}
