/*
 * Deletes the saved card at a list position through the payment manager. It then drops that card
 * from the owner's items, rebinds the list and shows a success toast. If the call fails with
 * ApiException, it shows that error's display text instead.
 */
package com.melnolor.account

import android.widget.Toast
import com.melnolor.R
import com.melnolor.common.errors.ApiException

suspend fun removeSavedCard(owner: PaymentListActivity, position: Int) {
    try {
        owner.paymentManager.removeSavedCreditCard(owner.items.get(position).id)

        owner.hideLoading()
        // Local removal runs only after the server call returns, so a failed delete leaves items
        // and the list unchanged.
        owner.items.removeAt(position)
        owner.creditCardListView.adapter = PaymentListAdapter(owner, owner.items)

        Toast.makeText(owner, owner.getString(R.string.delete_card_success_msg), Toast.LENGTH_LONG).show()
    } catch (e: ApiException) {
        owner.hideLoading()
        Toast.makeText(owner, e.displayText(owner), Toast.LENGTH_LONG).show()
    }
}
