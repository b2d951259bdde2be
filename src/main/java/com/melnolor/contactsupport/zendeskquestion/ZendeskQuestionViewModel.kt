/*
 * Holds the four objects the question screen was opened with and turns each user action into a
 * one-off event for the fragment: going back, opening an answer's URL, or moving to ticket
 * submission with all four objects.
 */
package com.melnolor.contactsupport.zendeskquestion

import com.melnolor.common.base.BaseEventViewModel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskAnswer
import com.norvotec.refactormodel.RefactorZendeskQuestion

class ZendeskQuestionViewModel(
    private val customer: RefactorCustomer,
    private val orderHistory: RefactorOrderHistory,
    private val orderHistoryItem: RefactorOrderHistoryItem,
    val question: RefactorZendeskQuestion,
) : BaseEventViewModel<ZendeskQuestionEvent>() {
    fun backClicked() {
        postEvent(ZendeskQuestionEvent.GoBack)
    }
    fun answerClicked(answer: RefactorZendeskAnswer) {
        postEvent(ZendeskQuestionEvent.GoToUrl(answer.url))
    }

    fun submitQuestionClicked() {
        postEvent(ZendeskQuestionEvent.GoToSubmitTicket(customer, orderHistory, orderHistoryItem, question))
    }
}
