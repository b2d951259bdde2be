/*
 * A sealed set of navigation requests, so a when over a key can be exhaustive; each subclass
 * bundles the NavController with the customer and order data the destination uses.
 */
package com.norvotec.refactormodel

import androidx.navigation.NavController

sealed class RefactorNavigationKey {
    data class OrderHistoryToContactSupport(
        val navController: NavController,
        val customer: RefactorCustomer,
        val orderHistory: RefactorOrderHistory,
        val orderHistoryItem: RefactorOrderHistoryItem,
        val beforeAfterArrival: String
    ) : RefactorNavigationKey()

    /**
     * Same fields as OrderHistoryToContactSupport, minus the beforeAfterArrival text.
     */
    data class OrderHistoryToContactSupportEntry(
        val navController: NavController,
        val customer: RefactorCustomer,
        val orderHistory: RefactorOrderHistory,
        val orderHistoryItem: RefactorOrderHistoryItem,
    ) : RefactorNavigationKey()
}
