package com.melnolor.expresscheckout.threeDS

import android.view.View
import android.widget.ImageView
import com.melnolor.R
import com.norvotec.refactormodel.CardType

/**
 * Shows the brand logo for a 3DS payment method name ("visa", "mastercard", "amex"); any other
 * brand hides the image.
 */
internal fun ImageView.setCardTypeImage(paymentMethod: String?) {
    val image = when (CardType.values().firstOrNull { it.name.equals(paymentMethod, ignoreCase = true) }) {
        CardType.VISA -> R.drawable.ic_visa
        CardType.MASTERCARD -> R.drawable.ic_mastercard
        CardType.AMEX -> R.drawable.ic_american_express
        else -> null
    }
    if (image == null) {
        visibility = View.GONE
    } else {
        setImageResource(image)
        visibility = View.VISIBLE
    }
}
