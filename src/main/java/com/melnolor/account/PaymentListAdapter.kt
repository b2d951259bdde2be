/*
 * Turns stored credit cards into list rows, each showing one card in a CreditCardPaymentView.
 * getView follows the view-holder pattern: it inflates the row layout only when no recycled view
 * is given, and it keeps the card view in a holder stored as the row's tag.
 */
package com.melnolor.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melnolor.R
import com.melnolor.account.payment.CreditCardPaymentView
import com.norvotec.refactormodel.RestCreditCardStored

/**
 * The list goes to ArrayAdapter as it is, so the count and the indexes used in getView come from
 * one list.
 */
class PaymentListAdapter(
    context: Context,
    private val customerPaymentList: List<RestCreditCardStored>
) :
    ArrayAdapter<RestCreditCardStored>(
        context,
        R.layout.view_payment_list,
        customerPaymentList
    ) {
    override fun getView(position: Int, newView: View?, parent: ViewGroup): View {
        var currentView = newView
        val viewHolder: PaymentListViewHolder
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (currentView == null) {
            viewHolder = PaymentListViewHolder()
            currentView = inflater.inflate(R.layout.view_payment_list, parent, false)
            viewHolder.paymentDetails =
                currentView.findViewById<View>(R.id.payment_details) as CreditCardPaymentView
            currentView.tag = viewHolder
        } else {
            viewHolder = currentView.tag as PaymentListViewHolder
        }
        // There is no bounds check here; positions come from the adapter count, which is the size
        // of this same list.
        viewHolder.paymentDetails?.configureWithCreditCard(this.customerPaymentList[position])
        return currentView!!
    }

    class PaymentListViewHolder {
        var paymentDetails: CreditCardPaymentView? = null
    }
}
