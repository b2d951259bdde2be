/*
 * Events the help center screen emits: going back, or opening a Zendesk question together with the
 * customer, order history and order item it concerns. Being sealed, a when over it can be
 * exhaustive.
 */
package com.melnolor.contactsupport.helpcenter

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskQuestion

sealed class HelpCenterEvent {

    object GoBack : HelpCenterEvent()

    data class GoToZendeskQuestion(
        val customer: RefactorCustomer,
        val orderHistory: RefactorOrderHistory,
        val orderHistoryItem: RefactorOrderHistoryItem,
        val question: RefactorZendeskQuestion
    ) : HelpCenterEvent()
}
