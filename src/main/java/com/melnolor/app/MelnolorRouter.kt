/*
 * Maps order-history navigation keys to the customer-support destination, passing customer and
 * order details as bundle arguments. Both handled keys use the same global action and differ only
 * in which fragment builds the bundle; the entry variant passes no before/after-arrival value.
 */
package com.melnolor.app

import com.melnolor.R
import com.melnolor.contactsupport.helpcenter.HelpCenterEntryFragment
import com.melnolor.contactsupport.helpcenter.HelpCenterFragment
import com.norvotec.refactormodel.RefactorNavigationKey
import com.norvotec.refactormodel.RefactorRouter

class MelnolorRouter : RefactorRouter {
    override fun navigate(navigationKey: RefactorNavigationKey) {
        // Navigation runs on the navController carried by the key itself; any other key type
        // throws UnhandledNavigationException rather than being ignored.
        when (navigationKey) {
            is RefactorNavigationKey.OrderHistoryToContactSupport ->
                navigationKey.navController.navigate(
                    R.id.action_global_order_history_to_customer_support,
                    HelpCenterFragment.getBundleArgs(
                        navigationKey.customer,
                        navigationKey.orderHistory,
                        navigationKey.orderHistoryItem,
                        navigationKey.beforeAfterArrival
                    )
                )
            is RefactorNavigationKey.OrderHistoryToContactSupportEntry ->
                navigationKey.navController.navigate(
                    R.id.action_global_order_history_to_customer_support,
                    HelpCenterEntryFragment.getBundleArgs(
                        navigationKey.customer,
                        navigationKey.orderHistory,
                        navigationKey.orderHistoryItem
                    )
                )
            else -> throw UnhandledNavigationException
        }
    }
}
