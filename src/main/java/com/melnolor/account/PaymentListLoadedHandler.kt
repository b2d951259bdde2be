/*
 * Binds a loaded saved-card response to the payment list. It hides loading, appends the cards to
 * the owner's items, and gives the list view an adapter, an empty view and the owner as click
 * listener.
 */
package com.melnolor.account

import com.norvotec.refactorresponse.RefactorSavedCreditCardResponse

class PaymentListLoadedHandler(private val owner: PaymentListActivity) : (RefactorSavedCreditCardResponse) -> Unit {

    override fun invoke(response: RefactorSavedCreditCardResponse) {
        owner.hideLoading()
        val cards = response.creditCardStoredList
        owner.items.addAll(cards)
        // When the card list is empty, the list view shows the android.R.id.empty view instead.
        owner.creditCardListView.emptyView = owner.findViewById(android.R.id.empty)
        owner.creditCardListView.adapter = PaymentListAdapter(owner, cards)
        owner.creditCardListView.onItemClickListener = owner
    }
}
