/*
 * Declares a sealed set of three events: GoBack with no data, GoToUrl with a URL string, and
 * GoToSubmitTicket with a customer, order history, order history item and question.
 */
package com.melnolor.contactsupport.zendeskquestion

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskQuestion

/**
 * Because the class is sealed, a when expression over these events can cover every subtype without
 * an else branch, and adding a subtype makes each such when fail to compile until it handles the
 * new case.
 */
sealed class ZendeskQuestionEvent {
    object GoBack: ZendeskQuestionEvent()
    data class GoToUrl(val url: String): ZendeskQuestionEvent()
    data class GoToSubmitTicket(val customer: RefactorCustomer,
                                val orderHistory: RefactorOrderHistory,
                                val orderHistoryItem: RefactorOrderHistoryItem,
                                val question: RefactorZendeskQuestion): ZendeskQuestionEvent()
}
