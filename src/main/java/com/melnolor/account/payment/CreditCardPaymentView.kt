package com.melnolor.account.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melnolor.R

import com.norvotec.refactormodel.RestCreditCardStored

/**
 * Android calls this two-argument constructor when the view is declared in an XML layout.
 */
class CreditCardPaymentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  @JvmField val typeImageView: ImageView
  @JvmField val numberTextView: TextView
  @JvmField val expiryTextView: TextView
  @JvmField val cvnEditText: EditText

  // The callback is not stored; reading it always yields null.
  var callback: Any?
    get() = null
    set(value) {}

  init {
    // Inflating attaches the layout to this view, so the findViewById lookups below only work
    // after this call.
    View.inflate(context, R.layout.credit_card_selected_view, this)
    typeImageView = findViewById(R.id.credit_card_type_image_view)
    numberTextView = findViewById(R.id.credit_card_number_text_view)
    expiryTextView = findViewById(R.id.credit_card_expiry_text_view)
    cvnEditText = findViewById(R.id.payment_method_card_cvn)
  }

  /** Shows a saved card's masked number and expiry; a saved card needs no CVN entry here. */
  fun configureWithCreditCard(card: RestCreditCardStored) {
    numberTextView.text = "${card.startDigits} •••• ${card.endDigits}"
    expiryTextView.text = "${card.expiryMonth}/${card.expiryYear}"
    cvnEditText.visibility = View.GONE
  }
}
